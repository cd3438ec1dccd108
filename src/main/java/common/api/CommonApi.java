package common.api;

/**
 * The shared-calls repository held by MainPresenter. No caller calls a method on it yet.
 */
public interface CommonApi {
}
