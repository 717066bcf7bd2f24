// Stand-in for the com.github.library item click listener: written from this tree's callers only.
package com.github.library.listener;

import android.view.View;

public interface OnRecyclerItemClickListener {
    /** position indexes the adapter's list. */
    void onItemClick(View view, int position);
}
