package com.obnelia.bjyzapp.fragment;

import androidx.fragment.app.Fragment;

/**
 * 邻里 tab。MainActivity 只声明了这个字段，没有创建或显示它。
 */
public class NeighborhoodFragment extends Fragment {
}
