package app.support;

import androidx.fragment.app.DialogFragment;

import com.ixdedor.ohpoint.activity.BaseActivity;

public class DialogDismissHandler implements DialogCallback {
   public final BaseActivity activity;

   public DialogDismissHandler(BaseActivity activity) {
      this.activity = activity;
   }

   private Object dispatchDialogEvent(int event, Object... args) {
      switch(event % (0xf5e88ddb ^ ModulusSource.value())) {
      case 2298:
         ((DialogFragment)args[0]).dismiss();
         return null;
      case 3734:
         ((DialogFragment)args[0]).dismiss();
         this.activity.restoreState();
         return null;
      default:
         return null;
      }
   }

   public Object dispatchEvent(int event, Object... args) {
      return this.dispatchDialogEvent(event, args);
   }

   @Override
   public void onDialogShown(DialogFragment fragment) {
      this.dispatchDialogEvent(481381, fragment);
   }

   @Override
   public void onDialogDismissed(DialogFragment fragment) {
      this.dispatchDialogEvent(137087, fragment);
   }
}
