/*
 * Passes progress and toast calls to the host only when it is a BaseActivity; otherwise showing
 * does nothing. Hiding always goes through the static BaseActivity.hideProgress.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: progress and toasts go through the hosting BaseActivity.
 */
public class BaseFragment extends Fragment {

    public void showProgress(String message, boolean cancelable) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(message, cancelable);
        }
    }

    public void dismissProgress() {
        // Works even when the fragment is detached, because the dialog is held in a static field.
        BaseActivity.hideProgress();
    }

    public void showLoading(String message, boolean cancelable) {
        showProgress(message, cancelable);
    }

    public void hideLoading() {
        dismissProgress();
    }

    public void showToast(int resId) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showMessage(resId);
        }
    }
}
