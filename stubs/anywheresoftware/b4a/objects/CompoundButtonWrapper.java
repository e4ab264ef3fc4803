// Stand-in for the app's runtime (anywheresoftware.b4a), written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

public class CompoundButtonWrapper {
    public static class RadioButtonWrapper extends LabelWrapper {
        @Override
        protected TextView newView(Context context) {
            return new RadioButton(context);
        }

        public void setChecked(boolean checked) {
            ((RadioButton) getObject()).setChecked(checked);
        }

        public boolean getChecked() {
            return ((RadioButton) getObject()).isChecked();
        }
    }
}
