/*
 * Immutable holder for one task outcome: the thrown exception, the result value and an extra tag
 * object, each set once in the constructor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskResult {

    public final Throwable exception;
    public final Object value;
    public final Object tag;

    public TaskResult(Task task, Throwable exception, Object result, Object tag) {
        this.exception = exception;
        this.value = result;
        this.tag = tag;
    }

}
