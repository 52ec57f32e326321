package app.support;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of one row of the scan's results list ({@link ScanResultAdapter}), kept on the row. */
public class ViewHolder {
    public RelativeLayout relativeLayoutRow;
    public TextView tvIcon;
    public TextView tvCause;
    public TextView tvInform;
    public TextView tvFilepath;
    public CheckBox checkBox;
}
