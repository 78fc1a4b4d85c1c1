/*
 * Immutable message wrapper: the constructor sets the final message once, and no setter exists to
 * change it.
 */
package cn.com.zenvifen.network.model.response;

public class EventResponse {
    final String message;

    public EventResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
