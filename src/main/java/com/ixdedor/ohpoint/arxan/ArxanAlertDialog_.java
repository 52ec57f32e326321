/*
 * Binds a dialog screen's views through AndroidAnnotations hooks and builds launchers for it,
 * routing every call through one keyed dispatcher. Each overridden lifecycle or view method packs
 * its arguments into an array and passes a fixed selector to dispatchDialog, which reduces it by a
 * runtime key and switches on the result. The creation case swaps in this instance's notifier and
 * sets the layout. The content-view cases then fire that notifier, and the binding case looks up
 * the title, message and button and fills the dialog.
 */
package com.ixdedor.ohpoint.arxan;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixdedor.ohpoint.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import helpers.ArxanAlertDialogBuilder;
import helpers.ArxanAlertDialogClickListener;
import helpers.KeyProvider;

public final class ArxanAlertDialog_
  extends ArxanAlertDialog
  implements HasViews, OnViewChangedListener
{
  /**
   * Collects the listeners registered while the creation case has it installed; the content-view
   * cases fire it so that binding runs only after a layout exists.
   */
  public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  // The selector is reduced by a runtime key before it picks a case
  private Object dispatchDialog(int selector, Object... args)
  {
    // The modulus depends on KeyProvider.key() at run time, so which case a selector reaches is
    // fixed only once that key is known; dispatchStatic uses the same reduction.
    int code = selector % (0x15CF88F3 ^ KeyProvider.key());
    Object result = null;
    switch (code)
    {
    default: 
      // Unmatched codes go to the superclass dispatcher as the reduced code, not the original
      // selector, and its return value comes back unchanged.
      return super.dispatch(code, args);
    case 28: 
      Bundle initBundle = (Bundle)args[0];
      // Adds this instance to whichever notifier is installed at that moment, so it receives the
      // later view-changed event.
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // Passing the same value as flag and mask sets that window flag bit and leaves the other
      // flags as they were.
      getWindow().setFlags(1024, 1024);
      supportRequestWindowFeature(1);
      break;
    case 32: 
      Bundle bundle = (Bundle)args[0];
      // The previous notifier is kept for restoring, and registrations made during injectBundle
      // and super.onCreate land on this instance's notifier.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
      injectBundle(bundle);
      super.onCreate(bundle);
      // Restoring before setContentView puts the global notifier back for other screens, while
      // this instance's notifier keeps its own registrations.
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // Goes through this class's setContentView override rather than the superclass method, so
      // the layout change also reaches the notifier.
      setContentView(R.layout.activity_activity_dialog);
      break;
    case 33: 
      super.setContentView(((Integer)args[0]).intValue());
      // Notifying only after the layout is attached lets the binding lookups find their views;
      // before that they would return null.
      this.viewChangedNotifier.notifyViewChanged(this);
      break;
    case 34: 
      super.setContentView((View)args[0]);
      this.viewChangedNotifier.notifyViewChanged(this);
      break;
    case 35: 
      super.setContentView((View)args[0], (ViewGroup.LayoutParams)args[1]);
      this.viewChangedNotifier.notifyViewChanged(this);
      break;
    case 1694: 
      // Serves internalFindViewById; findViewById returns null when the id is not in the current
      // layout.
      result = findViewById(((Integer)args[0]).intValue());
      break;
    case 2421: 
      HasViews views = (HasViews)args[0];
      this.titleView = ((TextView)views.internalFindViewById(R.id.ACTIVITY_DIALOG_TITLE));
      this.messageView = ((TextView)views.internalFindViewById(R.id.ACTIVITY_DIALOG_MESSAGE));
      this.actionButton = ((Button)views.internalFindViewById(R.id.ACTIVITY_DIALOG_BUTTON));
      // A lookup yields null if the layout lacks that id, so the click listener is attached only
      // when the button exists.
      if (this.actionButton != null) {
        this.actionButton.setOnClickListener(new ArxanAlertDialogClickListener(this));
      }
      // Runs after all three fields are assigned, and any of them may still be null.
      populateDialog();
    }
    return result;
  }
  
  /**
   * Sends the creation bundle through the dispatcher; the creation case calls this before
   * super.onCreate.
   */
  private void injectBundle(Bundle bundle)
  {
    dispatchDialog(260784, new Object[] { bundle });
  }
  
  public static ArxanAlertDialogBuilder createFromContext(Context context)
  {
    return (ArxanAlertDialogBuilder)dispatchStatic(295096, new Object[] { context });
  }
  
  public static ArxanAlertDialogBuilder createFromFragment(Fragment fragment)
  {
    return (ArxanAlertDialogBuilder)dispatchStatic(175010, new Object[] { fragment });
  }
  
  public static ArxanAlertDialogBuilder createFromSupportFragment(androidx.fragment.app.Fragment fragment)
  {
    return (ArxanAlertDialogBuilder)dispatchStatic(31, new Object[] { fragment });
  }
  
  /**
   * Unlike dispatchDialog, unmatched codes return null here, so a create method then returns a
   * null builder.
   */
  public static Object dispatchStatic(int selector, Object... args)
  {
    Object result = null;
    int code = selector % (0x15CF88F3 ^ KeyProvider.key());
    switch (code)
    {
    default: 
      break;
    case 31: 
      androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment)args[0];
      result = new ArxanAlertDialogBuilder(supportFragment);
      break;
    case 30: 
      Context context = (Context)args[0];
      result = new ArxanAlertDialogBuilder(context);
      break;
    case 29: 
      Fragment fragment = (Fragment)args[0];
      result = new ArxanAlertDialogBuilder(fragment);
    }
    return result;
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return (T)dispatchDialog(331070, new Object[] { Integer.valueOf(id) });
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    dispatchDialog(44635, new Object[] { bundle });
  }
  
  @Override
  public void onViewChanged(HasViews views)
  {
    dispatchDialog(26438, new Object[] { views });
  }
  
  @Override
  public Object dispatch(int selector, Object... args)
  {
    return dispatchDialog(selector, args);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    dispatchDialog(216186, new Object[] { Integer.valueOf(layoutResId) });
  }
  
  @Override
  public void setContentView(View view)
  {
    dispatchDialog(319117, new Object[] { view });
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    dispatchDialog(336273, new Object[] { view, params });
  }
}
