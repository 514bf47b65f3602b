/*
 * Shows the fragment_special_session layout and sets the host activity's title to the
 * special_session string whenever the view is created.
 */
package com.welreto.conferenceapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welreto.conferenceapp.R;

public class SpecialSessionFragment extends Fragment {

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // False leaves attaching the view to the container to the fragment manager.
    View view = inflater.inflate(R.layout.fragment_special_session, container, false);
    getActivity().setTitle(getString(R.string.special_session));
    return view;
  }
}
