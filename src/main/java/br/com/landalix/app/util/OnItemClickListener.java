/*
 * Callback that reports which list position was tapped.
 */
package br.com.landalix.app.util;

public interface OnItemClickListener {
    void onItemClick(int position);
}
