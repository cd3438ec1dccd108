/*
 * Keeps one process-wide instance, created when the nested holder class is first loaded, that
 * stores an Android Application given by callers; getApplication returns null until setApplication
 * has run.
 */
package app.comment;

public class CommentApplication {

    private android.app.Application application;


    public static CommentApplication getInstance() {
        return InstanceHolder.getInstance();
    }
    public android.app.Application getApplication() {
        return application;
    }

    public void setApplication(android.app.Application application) {
        this.application = application;
    }

    public static final class InstanceHolder{
        private final static CommentApplication instance = new CommentApplication();

        private InstanceHolder(){

        }

        public static CommentApplication getInstance(){
            return instance;
        }
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private CommentApplication(){

    }

}
