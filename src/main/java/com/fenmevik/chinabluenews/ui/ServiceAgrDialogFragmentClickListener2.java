/*
 * A debounced click listener that keeps a ServiceAgrDialogFragment_ViewBinding and its fragment.
 * It passes each accepted click's view to the fragment's onViewClicked, which dispatches by view
 * id.
 */
package com.fenmevik.chinabluenews.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceAgrDialogFragmentClickListener2 extends DebouncingOnClickListener {
  final ServiceAgrDialogFragment_ViewBinding binding;

  final ServiceAgrDialogFragment target;

  ServiceAgrDialogFragmentClickListener2(ServiceAgrDialogFragment_ViewBinding binding,
      ServiceAgrDialogFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onViewClicked(p0);
  }
}
