/*
 * Callback for an asynchronous load that reports success or failure, each with data of type T, and
 * then completion.
 */
package app.web;

@SuppressWarnings("ALL")
public interface LoadCallback<T> {
    void onSuccess(T data);

    void onFailure(T data);

    void complete();

}
