/*
 * View base built from a width and the request's description, which also keeps the request itself.
 */
package app.core;

public final class SizedRequest extends ViewBase {
    public final s4.RequestParams request;

    public SizedRequest(int width, s4.RequestParams request) {
        super(width, request.description);
        this.request = request;
    }
}
