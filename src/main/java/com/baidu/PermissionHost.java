package com.baidu;

/**
 * The component that shows the permission manager's pages (guide, rationale, settings hint)
 * for the keyboard; the manager only keeps it for its callers.
 */
public interface PermissionHost {
}
