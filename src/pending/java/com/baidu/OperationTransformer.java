/*
 * Reorders a list of adapter update operations so that move ops end up after all other ops,
 * rewriting positions to account for each swap. collapse repeatedly finds a move followed by a
 * non-move and calls transform on that adjacent pair. transform dispatches on the second op's type
 * to a rewrite for add, remove or update. Each rewrite swaps the pair and may shrink, split or
 * drop an op, or turn the move into a remove. New ops come from the shared pool, and dropped ones
 * go back to it.
 */
package com.baidu;

import java.util.List;

// Op types: 1 add, 2 remove, 4 update, 8 move. For a move op, positionStart is the
// source position and itemCount the target position.
public class OperationTransformer {
    public final OperationPool pool;

    public OperationTransformer(OperationPool pool) {
        this.pool = pool;
    }

    /**
     * Expects moveIndex directly before nextIndex, with the move op first.
     */
    public final void transform(List<AdapterUpdates.UpdateOp> list, int moveIndex, int nextIndex) {
        AdapterUpdates.UpdateOp moveOp = list.get(moveIndex);
        AdapterUpdates.UpdateOp nextOp = list.get(nextIndex);
        int cmd = nextOp.cmd;
        if (cmd == 1) {
            transformInsert(list, moveIndex, moveOp, nextIndex, nextOp);
        } else if (cmd == 2) {
            transformDelete(list, moveIndex, moveOp, nextIndex, nextOp);
        } else if (cmd == 4) {
            transformSplit(list, moveIndex, moveOp, nextIndex, nextOp);
        }
    }

    // Swaps move ops behind the ops that follow them until no such pair is left.
    public void collapse(List<AdapterUpdates.UpdateOp> list) {
        while (true) {
            int redundant = findRedundant(list);
            if (redundant == -1) {
                return;
            }
            // redundant + 1 always holds a non-move op. A move there would have been returned
            // first by the backward scan in findRedundant.
            transform(list, redundant, redundant + 1);
        }
    }

    /**
     * Moves an update ahead of a move. First the range is shifted or shrunk as if the moved item
     * left its target; if the target was inside, a one-item update at the source is made for it.
     * Then the range is shifted, or cut at the source with the rest split into a tail update.
     * Example: move 2 to 5 and update start 4, count 3. Target 5 is inside, so the count becomes 2
     * and an update at 2 is made. Source 2 is at or before 4, so the start becomes 5.
     */
    public void transformSplit(List<AdapterUpdates.UpdateOp> list, int moveIndex, AdapterUpdates.UpdateOp moveOp, int nextIndex, AdapterUpdates.UpdateOp nextOp) {
        AdapterUpdates.UpdateOp targetUpdate;
        int moveTo = moveOp.itemCount;
        int start = nextOp.positionStart;
        AdapterUpdates.UpdateOp tailUpdate = null;
        if (moveTo < start) {
            nextOp.positionStart = start - 1;
            targetUpdate = null;
        } else {
            int count = nextOp.itemCount;
            if (moveTo < start + count) {
                nextOp.itemCount = count - 1;
                targetUpdate = this.pool.obtain(4, moveOp.positionStart, 1, nextOp.payload);
            } else {
                targetUpdate = null;
            }
        }
        int moveFrom = moveOp.positionStart;
        int updateStart = nextOp.positionStart;
        if (moveFrom <= updateStart) {
            nextOp.positionStart = updateStart + 1;
        } else {
            int count = nextOp.itemCount;
            if (moveFrom < updateStart + count) {
                int remaining = (updateStart + count) - moveFrom;
                tailUpdate = this.pool.obtain(4, moveFrom + 1, remaining, nextOp.payload);
                nextOp.itemCount -= remaining;
            }
        }
        // The move takes the later slot. An update reduced to zero items is dropped and recycled.
        // New updates are inserted at the first slot, with the tail ending up ahead of the target
        // update.
        list.set(nextIndex, moveOp);
        if (nextOp.itemCount > 0) {
            list.set(moveIndex, nextOp);
        } else {
            list.remove(moveIndex);
            this.pool.recycle(nextOp);
        }
        if (targetUpdate != null) {
            list.add(moveIndex, targetUpdate);
        }
        if (tailUpdate != null) {
            list.add(moveIndex, tailUpdate);
        }
    }

    public void transformDelete(List<AdapterUpdates.UpdateOp> list, int moveIndex, AdapterUpdates.UpdateOp moveOp, int nextIndex, AdapterUpdates.UpdateOp nextOp) {
        int moveFrom = moveOp.positionStart;
        int moveTo = moveOp.itemCount;
        boolean deleteCoversMove = false;
        boolean moveBackwards;
        // deleteCoversMove marks a remove of exactly the positions the moved item crossed. For a
        // forward move that is the source up to just before the target; for a backward move, the
        // positions after the target through the source.
        if (moveFrom < moveTo) {
            if (nextOp.positionStart == moveFrom && nextOp.itemCount == moveTo - moveFrom) {
                deleteCoversMove = true;
            }
            moveBackwards = false;
        } else {
            if (nextOp.positionStart == moveTo + 1 && nextOp.itemCount == moveFrom - moveTo) {
                deleteCoversMove = true;
            }
            moveBackwards = true;
        }
        int target = moveOp.itemCount;
        int deleteStart = nextOp.positionStart;
        // First adjust for the item leaving its target: a remove starting after the target shifts
        // back one.
        if (target < deleteStart) {
            nextOp.positionStart = deleteStart - 1;
        } else {
            int deleteCount = nextOp.itemCount;
            if (target < deleteStart + deleteCount) {
                // The moved item itself gets deleted: the move becomes a single remove.
                nextOp.itemCount = deleteCount - 1;
                moveOp.cmd = 2;
                moveOp.itemCount = 1;
                if (nextOp.itemCount == 0) {
                    list.remove(nextIndex);
                    this.pool.recycle(nextOp);
                }
                return;
            }
        }
        // Then adjust for the item sitting at its source. A remove at or after the source shifts
        // forward one. A remove spanning the source is cut there, and the part past it becomes
        // extraDelete, starting one past the source.
        int source = moveOp.positionStart;
        int start = nextOp.positionStart;
        AdapterUpdates.UpdateOp extraDelete = null;
        if (source <= start) {
            nextOp.positionStart = start + 1;
        } else {
            int deleteCount = nextOp.itemCount;
            if (source < start + deleteCount) {
                extraDelete = this.pool.obtain(2, source + 1, (start + deleteCount) - source, null);
                nextOp.itemCount = moveOp.positionStart - nextOp.positionStart;
            }
        }
        // With a covering remove, the move is discarded and recycled, leaving the adjusted remove
        // in its place.
        if (deleteCoversMove) {
            list.set(moveIndex, nextOp);
            list.remove(nextIndex);
            this.pool.recycle(moveOp);
            return;
        }
        // The move's source and target each drop by the count of any remove before them, using
        // strict comparisons for a backward move and inclusive ones for a forward move. Example:
        // move 5 to 8 with a remove of 2 at 1 becomes a remove at 1 followed by a move 3 to 6.
        if (moveBackwards) {
            if (extraDelete != null) {
                if (moveOp.positionStart > extraDelete.positionStart) {
                    moveOp.positionStart -= extraDelete.itemCount;
                }
                if (moveOp.itemCount > extraDelete.positionStart) {
                    moveOp.itemCount -= extraDelete.itemCount;
                }
            }
            if (moveOp.positionStart > nextOp.positionStart) {
                moveOp.positionStart -= nextOp.itemCount;
            }
            if (moveOp.itemCount > nextOp.positionStart) {
                moveOp.itemCount -= nextOp.itemCount;
            }
        } else {
            if (extraDelete != null) {
                if (moveOp.positionStart >= extraDelete.positionStart) {
                    moveOp.positionStart -= extraDelete.itemCount;
                }
                if (moveOp.itemCount >= extraDelete.positionStart) {
                    moveOp.itemCount -= extraDelete.itemCount;
                }
            }
            if (moveOp.positionStart >= nextOp.positionStart) {
                moveOp.positionStart -= nextOp.itemCount;
            }
            if (moveOp.itemCount >= nextOp.positionStart) {
                moveOp.itemCount -= nextOp.itemCount;
            }
        }
        list.set(moveIndex, nextOp);
        // A move whose source and target became equal has no effect and is taken out of the list.
        if (moveOp.positionStart != moveOp.itemCount) {
            list.set(nextIndex, moveOp);
        } else {
            list.remove(nextIndex);
        }
        // extraDelete is placed first, ahead of the adjusted remove.
        if (extraDelete != null) {
            list.add(moveIndex, extraDelete);
        }
    }

    /**
     * Moves an add ahead of a move. The add's start drops one if it lies after the target and
     * rises one if it lies after the source. The move's source and target each grow by the add's
     * count when at or after the add's start. Example: move 2 to 6, then add 2 at 4, gives add 2
     * at 5, then move 2 to 8.
     */
    public final void transformInsert(List<AdapterUpdates.UpdateOp> list, int moveIndex, AdapterUpdates.UpdateOp moveOp, int nextIndex, AdapterUpdates.UpdateOp nextOp) {
        int offset = moveOp.itemCount < nextOp.positionStart ? -1 : 0;
        if (moveOp.positionStart < nextOp.positionStart) {
            offset++;
        }
        if (nextOp.positionStart <= moveOp.positionStart) {
            moveOp.positionStart += nextOp.itemCount;
        }
        if (nextOp.positionStart <= moveOp.itemCount) {
            moveOp.itemCount += nextOp.itemCount;
        }
        nextOp.positionStart += offset;
        list.set(moveIndex, nextOp);
        list.set(nextIndex, moveOp);
    }

    // Returns the index of the last move op that has a non-move op after it, or -1.
    public final int findRedundant(List<AdapterUpdates.UpdateOp> list) {
        boolean foundNonMove = false;
        for (int index = list.size() - 1; index >= 0; index--) {
            if (list.get(index).cmd == 8) {
                if (foundNonMove) {
                    return index;
                }
            } else {
                foundNonMove = true;
            }
        }
        return -1;
    }

    /**
     * Source of new ops and sink for dropped ones; each rewrite recycles an op only after taking
     * it out of the list.
     */
    public interface OperationPool {
        AdapterUpdates.UpdateOp obtain(int cmd, int positionStart, int itemCount, Object payload);

        void recycle(AdapterUpdates.UpdateOp op);
    }
}
