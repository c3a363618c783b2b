// Stand-in for StickyDecoration (com.gavin.com.library:stickyDecoration): GroupListener, the group name of each position.
package com.gavin.com.library.listener;

public interface GroupListener {
    String getGroupName(int position);
}
