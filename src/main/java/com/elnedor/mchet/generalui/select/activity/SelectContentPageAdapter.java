package com.elnedor.mchet.generalui.select.activity;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 选集分页
 */
public final class SelectContentPageAdapter extends BindingRecyclerViewAdapter<Object> {
}
