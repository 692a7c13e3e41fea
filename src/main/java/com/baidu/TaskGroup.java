/*
 * Keeps items in insertion order in a list and answers each query by scanning it. Readiness
 * decides which items are returned or started, while stop and the running check cover every item.
 */
package com.baidu;

import android.graphics.drawable.Animatable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Groups DrawableItems. Null items are dropped in add, so every loop here can call methods on each
 * item without a null check. The group starts, stops and reports running as one Animatable;
 * an item counts as ready when its isAdReady says so.
 */
public class TaskGroup implements Animatable {
   public List<DrawableItem> items;

   public TaskGroup() {
      AppMethodBeat.i(126516);
      this.items = new ArrayList();
      AppMethodBeat.o(126516);
   }

   public void add(DrawableItem item) {
      AppMethodBeat.i(126556);
      if(item != null) {
         this.items.add(item);
      }

      AppMethodBeat.o(126556);
   }

   /**
    * Returns a new list of ready items in insertion order; it is empty, not null, when none are
    * ready.
    */
   public List<DrawableItem> getReadyItems() {
      AppMethodBeat.i(126577);
      ArrayList readys = new ArrayList();
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         DrawableItem item = (DrawableItem)iterator.next();
         if(item.isAdReady()) {
            readys.add(item);
         }
      }

      AppMethodBeat.o(126577);
      return readys;
   }

   /**
    * True as soon as one item reports running, whether or not it is ready.
    */
   @Override
   public boolean isRunning() {
      AppMethodBeat.i(126522);
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         DrawableItem item = (DrawableItem)iterator.next();
         if(item.isRunning()) {
            AppMethodBeat.o(126522);
            return true;
         }
      }

      AppMethodBeat.o(126522);
      return false;
   }

   /**
    * Returns the first ready item in insertion order, or null when none is ready or the group is
    * empty.
    */
   public DrawableItem getFirstReady() {
      AppMethodBeat.i(126571);
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         DrawableItem item = (DrawableItem)iterator.next();
         if(item.isAdReady()) {
            AppMethodBeat.o(126571);
            return item;
         }
      }

      AppMethodBeat.o(126571);
      return null;
   }

   /**
    * Delegates to CollectionUtils2, so a null items list also counts as empty.
    */
   public boolean isEmpty() {
      AppMethodBeat.i(126565);
      boolean empty = CollectionUtils2.isEmpty(this.items);
      AppMethodBeat.o(126565);
      return empty;
   }

   /**
    * Only ready items are started; the rest are left as they are.
    */
   @Override
   public void start() {
      AppMethodBeat.i(126549);
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         DrawableItem item = (DrawableItem)iterator.next();
         if(item.isAdReady()) {
            item.start();
         }
      }

      AppMethodBeat.o(126549);
   }

   /**
    * Unlike start, this stops every item whether or not it is ready.
    */
   @Override
   public void stop() {
      AppMethodBeat.i(126545);
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         DrawableItem item = (DrawableItem)iterator.next();
         item.stop();
      }

      AppMethodBeat.o(126545);
   }
}
