/*
 * Base Chain that stores the request for getRequest and leaves proceed to subclasses.
 */
package http;

public abstract class RequestChain implements HttpClient.Chain {
    public final HttpRequest request;

    public RequestChain(HttpRequest request) {
        this.request = request;
    }

    @Override
    public HttpRequest getRequest() {
        return this.request;
    }
}
