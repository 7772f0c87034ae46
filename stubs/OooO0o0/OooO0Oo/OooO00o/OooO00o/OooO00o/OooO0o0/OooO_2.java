// Stand-in for the in-app review manager: with no store app, every flow fails at once.
package OooO0o0.OooO0Oo.OooO00o.OooO00o.OooO00o.OooO0o0;

import android.app.Activity;

public class OooO_2 {
    public Task<Object> OooO0O0() {
        return new Task<>();
    }

    public Task<Void> OooO00o(Activity activity, Object reviewInfo) {
        return new Task<>();
    }
}
