package unnamed;

/**
 * An action mode an ActionBar starts; MenuPresenterCallback receives its events.
 */
public interface MenuPresenter {
    interface MenuPresenterCallback {
    }
}
