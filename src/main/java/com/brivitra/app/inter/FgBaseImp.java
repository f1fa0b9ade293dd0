/*
 * Declares two hooks an implementer supplies: an int layout id, and a method that builds and
 * returns its view from inflater, container and saved state.
 */
package com.brivitra.app.inter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FgBaseImp {

    int getContentLayout();

    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
