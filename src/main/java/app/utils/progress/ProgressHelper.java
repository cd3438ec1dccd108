package app.utils.progress;

/**
 * Holder for a progress indicator of a running payment; the web bridge keeps one per page.
 */
public class ProgressHelper {
}
