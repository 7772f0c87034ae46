/*
 * Hook passed to DialogUtils.showAgreementDialog; MainActivity sets up its tabs inside it.
 */
package app.gamelist.launch;

public interface AgreementCallback {
    void onAgreed();
}
