/*
 * Maps API error codes to user-facing text, with one general message for every code not listed.
 */
package unnamed;

/**
 * The text shown for each error code of the API.
 */
public class ErrorMessages {

    /**
     * Any unlisted code, including the -1 that CertCallback passes, returns the general retry
     * text. 605 also has a message here, though CampaignCreateCallback shows a dialog for it
     * instead.
     */
    public static String forCode(int code) {
        switch (code) {
            case 401:
                return "Your session has expired. Please sign in again.";
            case 601:
                return "Your account was signed in on another device. Please sign in again.";
            case 602:
                return "Your account has been locked.";
            case 603:
                return "Invalid request. Please try again.";
            case 604:
                return "You do not have enough coins.";
            case 605:
                return "You already have a running campaign for this video.";
            case 606:
                return "This campaign is already full.";
            case 607:
                return "This purchase could not be verified.";
            case 608:
                return "The request could not be verified. Please try again.";
            case 609:
                return "Your sign-in has changed. Please sign in again.";
            case 610:
                return "Not found.";
            default:
                return "Something went wrong. Please try again.";
        }
    }
}
