// Stand-in for the in-app review client's task: always completed, unsuccessfully.
package OooO0o0.OooO0Oo.OooO00o.OooO00o.OooO00o.OooO0o0;

public class Task<T> {
    public interface Listener<T> {
        void onComplete(Task<T> task);
    }

    public Task<T> OooO00o(Listener<T> l) {
        l.onComplete(this);
        return this;
    }

    public boolean OooO0oO() {
        return false;
    }

    public T OooO0o0() {
        return null;
    }
}
