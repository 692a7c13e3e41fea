/*
 * Owns two CachedListLoader pools, each created in the constructor with its own provider. write
 * releases every loader in both pools. collectItems and findFirstMatch read the pools to build
 * results and treat loaders whose getType is 3 separately. The pool fields are public and may be
 * null, so every reader checks them before use.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReleasableManager implements TextReceiver {
   public CachedListLoader<FeedAdLoader> primaryPool;
   public CachedListLoader<DefaultCacheAdLoader> secondaryPool;

   /**
    * The secondary pool is created before the primary one, and both exist once the constructor
    * returns.
    */
   public ReleasableManager() {
      AppMethodBeat.i(99128);
      this.initSecondaryPool();
      this.initPrimaryPool();
      AppMethodBeat.o(99128);
   }

   /**
    * The reason must be non-null and is not read otherwise. Primary loaders are released before
    * secondary ones, and a null item in either pool throws NullPointerException at release.
    */
   @Override
   public void write(String reason) {
      AppMethodBeat.i(99180);
      Preconditions4.checkNotNull(reason, "reason");
      if (this.primaryPool != null) {
         Iterable primaryItems = this.primaryPool.getItems();
         if (primaryItems != null) {
            Iterator primaryIterator = primaryItems.iterator();

            while (primaryIterator.hasNext()) {
               FeedAdLoader loader = (FeedAdLoader) primaryIterator.next();
               loader.release();
            }
         }
      }

      if (this.secondaryPool != null) {
         Iterable secondaryItems = this.secondaryPool.getItems();
         if (secondaryItems != null) {
            Iterator secondaryIterator = secondaryItems.iterator();

            while (secondaryIterator.hasNext()) {
               DefaultCacheAdLoader loader = (DefaultCacheAdLoader) secondaryIterator.next();
               loader.release();
            }
         }
      }

      AppMethodBeat.o(99180);
   }

   /**
    * With filtered true, the result is a new list: first the first type-3 loader of the secondary
    * pool, then each non-null primary loader whose type is not 3. Example: secondary [A type 3]
    * and primary [B type 1, C type 3, null] give [A, B]. With filtered false, the primary pool's
    * getItems result is returned as it is, possibly null.
    */
   public final List<AdLoader> collectItems(boolean filtered) {
      List items;
      AppMethodBeat.i(99151);
      if (filtered) {
         items = new ArrayList();
         // filtered is true on this path, so this searches the secondary pool.
         AdLoader match = this.findFirstMatch(filtered);
         if (match != null) {
            items.add(match);
         }

         CachedListLoader pool = this.primaryPool;
         Iterable poolItems;
         if (pool == null) {
            poolItems = null;
         } else {
            poolItems = pool.getItems();
         }

         if (poolItems != null) {
            Iterator iterator = poolItems.iterator();

            while (iterator.hasNext()) {
               FeedAdLoader loader = (FeedAdLoader)iterator.next();
               if (loader != null && loader.getType() != 3) {
                  items.add(loader);
               }
            }
         }
      } else {
         CachedListLoader pool = this.primaryPool;
         if (pool == null) {
            items = null;
         } else {
            items = pool.getItems();
         }
      }

      AppMethodBeat.o(99151);
      return items;
   }

   // Returns the first loader with status 3 from the secondary pool if fromSecondary is set, else from the primary pool.
   public final AdLoader findFirstMatch(boolean fromSecondary) {
      AppMethodBeat.i(99165);
      Iterable poolItems;
      if (fromSecondary) {
         CachedListLoader pool = this.secondaryPool;
         if (pool == null) {
            poolItems = null;
         } else {
            poolItems = pool.getItems();
         }
      } else {
         CachedListLoader pool = this.primaryPool;
         if (pool == null) {
            poolItems = null;
         } else {
            poolItems = pool.getItems();
         }
      }

      Object found = null;
      if (poolItems != null) {
         Iterator iterator = poolItems.iterator();

         // Stops at the first loader with status 3; if none has it, found stays null. A null item
         // throws at getType.
         while (true) {
            if (iterator.hasNext()) {
               Object candidate = iterator.next();
               if (((AdLoader)candidate).getType() != 3) {
                  continue;
               }

               found = candidate;
            }

            // This cast has no effect; found is either null or the type-3 candidate taken in the
            // loop.
            found = (AdLoader)found;
            break;
         }
      }

      AppMethodBeat.o(99165);
      return (AdLoader)found;
   }

   @Override
   public void release() {
      AppMethodBeat.i(99185);
      TextReceiver.Helper.writeEmpty(this);
      AppMethodBeat.o(99185);
   }

   /**
    * Replaces any existing primary pool with a new one fed by FeedLoaderProvider. Loaders held by
    * the old pool are not released here.
    */
   public void initPrimaryPool() {
      AppMethodBeat.i(99188);
      this.primaryPool = CachedListLoader.create();
      this.primaryPool.setLoader(new FeedLoaderProvider());
      AppMethodBeat.o(99188);
   }

   /**
    * Replaces any existing secondary pool with a new one fed by AdLoaderListProvider. The old
    * pool's loaders are not released.
    */
   public void initSecondaryPool() {
      AppMethodBeat.i(99193);
      this.secondaryPool = CachedListLoader.create();
      this.secondaryPool.setLoader(new AdLoaderListProvider());
      AppMethodBeat.o(99193);
   }
}
