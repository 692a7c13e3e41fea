/*
 * Collects an ordered list of intents that forms a synthetic back stack, then launches them
 * together. addParentStack resolves a source activity's parent intent and first inserts that
 * parent's own ancestors, read through NavUtils, before appending the parent. startActivities adds
 * flags to the first intent so it roots a new, cleared task. If the batch start fails, it launches
 * only the top intent.
 */
package com.baidu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {
  /**
   * Ordered root first; the last intent is the activity shown on top.
   */
  public final ArrayList<Intent> intents = new ArrayList<>();
  public final Context context;

  public TaskStackBuilder(Context context) {
    this.context = context;
  }

  public static TaskStackBuilder create(Context context) {
    return new TaskStackBuilder(context);
  }

  @Deprecated
  @Override
  public Iterator<Intent> iterator() {
    return intents.iterator();
  }

  public TaskStackBuilder addNextIntent(Intent nextIntent) {
    intents.add(nextIntent);
    return this;
  }

  public TaskStackBuilder addParentStack(Activity sourceActivity) {
    Intent parent = null;
    // The SupportParentActivity override is tried first. NavUtils is used only when
    // that yields null.
    if (sourceActivity instanceof SupportParentActivity) {
      parent = ((SupportParentActivity) sourceActivity).getSupportParentActivityIntent();
    }
    if (parent == null) {
      parent = NavUtils.getParentActivityIntent(sourceActivity);
    }

    if (parent != null) {
      ComponentName target = parent.getComponent();
      // A parent without an explicit component is resolved through the package manager, to find
      // whose ancestors to add.
      if (target == null) {
        target = parent.resolveActivity(context.getPackageManager());
      }
      // Ancestors go in before the parent, so the list runs root → … → parent.
      addParentStackFor(target);
      addNextIntent(parent);
    }
    return this;
  }

  public TaskStackBuilder addParentStackFor(ComponentName sourceActivityName) {
    // Every ancestor is inserted at this same index, so each higher one lands before the one found
    // earlier; for C with parent B whose parent is A, the list gains A, B.
    int insertAt = intents.size();
    try {
      Intent parent = NavUtils.getParentActivityIntent(context, sourceActivityName);
      while (parent != null) {
        intents.add(insertAt, parent);
        parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
      // A component that cannot be found is rethrown as an unchecked IllegalArgumentException.
      throw new IllegalArgumentException(e);
    }
    return this;
  }

  public void startActivities() {
    startActivitiesWithOptions(null);
  }

  public void startActivitiesWithOptions(Bundle options) {
    if (intents.isEmpty()) {
      throw new IllegalStateException(
          "No intents added to TaskStackBuilder; cannot startActivities");
    }

    Intent[] intents = this.intents.toArray(new Intent[this.intents.size()]);
    // Copies the first intent before adding flags, so the stored intent stays unchanged; the flags
    // start a fresh task above home with any prior task cleared.
    intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
    // If the batch start reports failure, only the top intent is started, in a new task.
    if (!ContextCompat.startActivities(context, intents, options)) {
      Intent topIntent = new Intent(intents[intents.length - 1]);
      topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(topIntent);
    }
  }

  public interface SupportParentActivity {
    Intent getSupportParentActivityIntent();
  }
}
