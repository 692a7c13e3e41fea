/*
 * A job that decides once, at construction, whether some ancestor in its parent chain reports
 * itself as top level, and answers isTopLevel with that stored result.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TopLevelChecker extends BaseJob implements CompletableTask {
    public final boolean topLevel;

    public TopLevelChecker(ParentJob parent) {
        super(true);
        AppMethodBeat.i(86374);
        // Attaching comes first because checkTopLevelChain starts from getParentLink.
        this.attachToParent(parent);
        this.topLevel = this.checkTopLevelChain();
        AppMethodBeat.o(86374);
    }

    @Override
    public boolean isTopLevel() {
        return this.topLevel;
    }

    /**
     * Starting from the owner of this job's parent link, climbs owner by owner and returns true at
     * the first job that reports isTopLevel. It returns false when a link is missing or is not a
     * ParentLinkNode.
     */
    public final boolean checkTopLevelChain() {
        AppMethodBeat.i(86391);
        ParentLink link = this.getParentLink();
        if (link instanceof ParentLinkNode) {
        }
        else {
            link = null;
        }

        if (link == null) {
            AppMethodBeat.o(86391);
            return false;
        }

        ParentLinkNode node = ((ParentLinkNode) link);
        BaseJob job = node.getOwner();
        while (true) {
            if (!job.isTopLevel()) {
                ParentLink nextLink = job.getParentLink();
                if ((nextLink instanceof ParentLinkNode)) {
                }
                else {
                    nextLink = null;
                }

                if (nextLink != null) {
                    ParentLinkNode nextNode = ((ParentLinkNode) nextLink);
                    job = nextNode.getOwner();
                    continue;
                }

                AppMethodBeat.o(86391);
                return false;
            }

            break;
        }

        AppMethodBeat.o(86391);
        return true;
    }

    @Override
    public boolean isFlat() {
        return true;
    }
}
