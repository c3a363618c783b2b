/*
 * Request methods for starting a container, each carrying its wire string in value.
 */
package app.container2;

public enum HttpMethod {
    POST("POST"),
    GET("GET");

    public String value;
    HttpMethod(String value){
        this.value = value;
    }

}
