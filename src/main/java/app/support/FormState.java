package app.support;

import android.widget.EditText;

public class FormState {
    public static int counter = 0;
    public static int defaultValue = 42;
    public static EditText inputField = null;
    public static String label = null;
    public static String text;
}
