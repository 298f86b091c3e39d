/*
 * Declares an adapter whose whole behavior comes from BindingRecyclerViewAdapter.
 */
package com.elnedor.mchet.generalui.select;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public final class SelectChannelAdapter extends BindingRecyclerViewAdapter<Object> {

}
