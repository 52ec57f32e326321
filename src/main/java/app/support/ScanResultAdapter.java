/*
 * Lists scan results in rows with a checkbox each. Each item string is split by a separator built
 * at run time, and each part that starts with one of three prefixes fills the matching text view
 * with the text after a fixed number of characters. Checked states are kept in an array sized once
 * from the list given to the constructor, indexed by position; rows restore their checkbox from
 * it, and checkAll sets every slot. Recycled row views carry their child views in a ViewHolder
 * tag.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdedor.ohpoint.R;

import java.util.List;

public class ScanResultAdapter extends ArrayAdapter<String> {
    private Context context;
    private List<String> items;
    /**
     * Sized at construction; positions past the original list size throw
     * ArrayIndexOutOfBoundsException.
     */
    private boolean[] isChecked;

    public ScanResultAdapter(Context context, int rowToInflate, List<String> restionsListItems) {
        super(context, rowToInflate, restionsListItems);
        this.context = context;
        this.items = restionsListItems;
        this.isChecked = new boolean[restionsListItems.size()];
    }

    private void setItemChecked(int position, boolean chk) {
        isChecked[position] = chk;
    }

    public void onItemChecked(int position, CompoundButton buttonView, boolean chk) {
        setItemChecked(position, chk);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses its holder from the tag instead of inflating and looking up views
        // again.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.dx_activity_malware_row_list, parent, false);

            holder = new ViewHolder();

            holder.relativeLayoutRow = (RelativeLayout) convertView.findViewById(R.id.rl_row_scanresult);

            holder.tvIcon = (TextView) convertView.findViewById(R.id.img_scanresult_row_icon);
            holder.tvCause = (TextView) convertView.findViewById(R.id.tv_scanresult_row_cause);
            holder.tvInform = (TextView) convertView.findViewById(R.id.tv_scanresult_row_inform);
            holder.tvFilepath = (TextView) convertView.findViewById(R.id.tv_scanresult_row_filepath);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.img_scanresult_row_handle);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = items.get(position);
        if (item != null) {
            short s = (short) (MixedRandomSource.nextInt3() ^ -9092);
            int[] iArr = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int i = 0;
            while (stringCursor.hasNext()) {
                int nextChar = stringCursor.nextChar();
                DecodeStep select = DecodeStep.select(nextChar);
                int decodeChar = select.decodeChar(nextChar);
                int key = KeyTable.table[i % KeyTable.table.length];
                iArr[i] = select.encodeChar((key ^ s + s + i) + decodeChar);
                i++;
            }
            // String.split treats the separator as a regular expression.
            String[] pathArr = item.split(new String(iArr, 0, i));

            for (String atomicPath : pathArr) {
                // The first matching prefix wins for each part; the text from index 6 (or 9 for
                // the third) is shown, and a shorter matching part throws.
                if (atomicPath.startsWith(TouchListenerAdapter.decodeString("", (short) (PcgRandom.seedInt() ^ -11282), (short) (PcgRandom.seedInt() ^ -238)))) {
                    holder.tvInform.setText(atomicPath.substring(6));
                } else if (atomicPath.startsWith(CertCallbackHandler.decodeText("", (short) (RandomSource.nextInt2() ^ -18551)))) {
                    holder.tvFilepath.setText(atomicPath.substring(6));
                } else if (atomicPath.startsWith(NFilterClickListener.decodeText("", (short) (RandomSource.nextInt2() ^ -29836)))) {
                    holder.tvCause.setText(atomicPath.substring(9));
                }
            }
        }
        // The listener is replaced before setChecked so the restored state is not reported against
        // the recycled view's previous position.
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));

        if (this.isChecked != null) {
            holder.checkBox.setChecked(this.isChecked[position]);
        }
        return convertView;
    }

    /**
     * Updates only the array; visible checkboxes change only when their rows are redrawn.
     */
    public void checkAll(boolean checked) {
        for (int idx = 0; idx < this.isChecked.length; idx++) {
            this.isChecked[idx] = checked;
        }
    }

    /**
     * Throws for a position outside the array.
     */
    public boolean isItemChecked(int position) {

        return this.isChecked[position];
    }

}
