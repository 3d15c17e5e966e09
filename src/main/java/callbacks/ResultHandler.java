/*
 * Callback contract: process takes a task carrying a payload and returns an object.
 */
package callbacks;

public interface ResultHandler {
    interface Task2 {
        Object getPayload();
    }

    Object process(Task2 task);
}
