// Stand-in for the in-app review client's manager factory.
package OooO0o0.OooO0Oo.OooO00o.OooO00o.OooO00o.OooO0o0;

import android.content.Context;

public class OooOO0_2 {
    public static OooO_2 OooO00o(Context context) {
        return new OooO_2();
    }
}
