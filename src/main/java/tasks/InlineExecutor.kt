package tasks

import java.util.concurrent.Executor

/** Runs each command at once on the thread that hands it over (the task's completion listener). */
internal object InlineExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
