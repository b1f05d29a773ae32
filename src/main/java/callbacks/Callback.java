package callbacks;

import messaging.Reply;

/**
 * Asks the user for permissions; the reply gets the grant results as an int[], in the order
 * asked.
 */
public interface Callback {
    /**
     * The reply's int[] must line up with permissions, one result per name.
     */
    void requestPermissions(String[] permissions, Reply reply);
}
