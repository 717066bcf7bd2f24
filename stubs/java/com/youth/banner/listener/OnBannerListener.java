// Stand-in for the com.youth.banner tap listener: written from this tree's callers only.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position indexes the list given to setImages. */
    void OnBannerClick(int position);
}
