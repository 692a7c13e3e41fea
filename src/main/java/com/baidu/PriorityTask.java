package com.baidu;

import android.annotation.TargetApi;

/**
 * A task with a priority. Override execute() to run the job.
 *
 */
@TargetApi(9)
public abstract class PriorityTask implements PrioritizedRunnable<PriorityTask> {
  public int priority;

  /**
   * Constructs a {@link PriorityTask} with default priority.
   */
  public PriorityTask() {
    // Default priority is 5.
    this(5);
  }

  /**
   * Constructs a {@link PriorityTask} with given priority.
   */
  public PriorityTask(int priority) {
    this.priority = priority;
  }

  /**
   * Run the task.
   */
  public abstract void execute();

  @Override
  public int compareTo(PriorityTask another) {
    // Orders by descending priority: a task with priority 9 compares less than one with 5, so it
    // sorts first.
    return another.priority - priority;
  }

  @Override
  public void run() {
    execute();
  }

}
