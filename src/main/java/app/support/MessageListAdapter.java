/*
 * List adapter for push messages in which every BaseAdapter method forwards to one private
 * dispatcher. The dispatcher picks a case from the operation id modulo a divisor taken from
 * PcgRandom.seedInt(). Cases count and fetch items, bind a row view, and format dates. Others
 * build and send a read-receipt request, check a JSON result, and swap in a detail fragment. Row
 * clicks go through ClickListenerAdapter, and read responses go through ApiResponseCallback2; both
 * hold this adapter and the row's item.
 */
package app.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.tms.sdk.api.request.ReadMsg;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListAdapter extends BaseAdapter {

	public final FragmentActivity activity;
	/**
	 * The list may be null; the count case then reports zero.
	 */
	public final ArrayList<PushPayload> items;

	public MessageListAdapter(FragmentActivity activity, ArrayList<PushPayload> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The unboxing needs the reached case to return an Integer.
		return (Integer) dispatch(381675);
	}

	@Override
	public Object getItem(int i) {
		return dispatch(120206, i);
	}

	@Override
	public long getItemId(int i) {
		// The cast needs a boxed Long, which the id case gives by widening the position.
		return (Long) dispatch(461002, i);
	}

	@Override
	public View getView(int i, View view, final ViewGroup viewGroup) {
		return (View) dispatch(273910, i, view, viewGroup);
	}

	protected void openDetail(final PushPayload item) {
		dispatch(79027, item);
	}

	private String formatDate(String dateString) {
		return (String) dispatch(400065, dateString);
	}

	public void verifyAndOpen(final PushPayload item, final String token, final JSONObject data) {
		dispatch(311159, item, token, data);
	}

	public void markAsRead(final PushPayload item, final View container) {
		dispatch(83964, item, container);
	}

	private void sendReadRequest(final View container, final PushPayload item) {
		dispatch(301286, container, item);
	}

	/**
	 * Re-enters the shared operation dispatcher of this adapter.
	 */
	public Object dispatchPublic(int opId, Object... args) {
		return dispatch(opId, args);
	}

	private Object dispatch(int opId, Object... args) {
		// Same id-to-case scheme as the other dispatchers; the ids passed in by the methods above
		// pick the cases by remainder.
		switch (opId % (0xf5e88ddb ^ PcgRandom.seedInt())) {
			case 1670: {
				int position = (Integer) args[0];
				// Returns null when the position is at or past the count.
				return this.getCount() > position ? this.items.get(position) : null;
			}
			case 1372: {
				return this.items == null ? 0 : this.items.size();
			}
			case 1675: {
				// Widens the position to long, so each row's id is its own position.
				return (long) (int) (Integer) args[0];
			}
			case 2265: {
				int position = (Integer) args[0];
				View view = (View) args[1];
				ViewGroup viewGroup = (ViewGroup) args[2];
				// If view is not null, we convert the old view rather than attaching a new one.
				if (view == null) {
					LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Decoder9.decode("",
							(short) (RandomSource4.randomInt() ^ 0x476a)));
					// A row is inflated only when no recycled view is given; attachToRoot is false
					// so the list itself adds the row.
					view = inflater.inflate(R.layout.pms_list_item, viewGroup, false);
				}
				final PushPayload item = this.items.get(position);

				if (item != null) {
					TextView date = (TextView) view.findViewById(R.id.pms_list_item_text_date);
					// An empty ticket shows only the formatted date; otherwise a separator and the
					// formatted ticket follow it.
					boolean noTicket = item.getTicket().equals("");
					short dateKey = (short) (MersenneTwister.nextInt() ^ 0x713e);
					int[] dateChars = new int["".length()];
					CharIterator dateIterator = new CharIterator("");
					int dateLength = 0;
					while (dateIterator.hasNext()) {
						int codePoint = dateIterator.next();
						CharCodec codec = CharCodec.of(codePoint);
						// Each character is lowered by dateKey ^ index.
						dateChars[dateLength] = codec.fromValue(codec.toValue(codePoint) - (dateKey ^ dateLength));
						dateLength++;
					}
					String datePrefix = new String(dateChars, 0, dateLength);
					if (noTicket) {
						date.setText(datePrefix + this.formatDate(item.getDate()));
					} else {
						date.setText(datePrefix + this.formatDate(item.getDate())
								+ TextCipher.decode("", (short) (RandomSource2.nextInt() ^ 0x5b8f),
										(short) (RandomSource2.nextInt() ^ 0x6c40))
								+ this.formatDate(item.getTicket()));
					}
					TextView title = (TextView) view.findViewById(R.id.pms_list_item_text_title);
					title.setText(item.getAppId());
					ImageView icon = (ImageView) view.findViewById(R.id.pms_list_item_image_new);
					String deviceId = item.getDeviceId();
					short newKey = (short) (SeedTable.getIntSeed() ^ 0xffff951d);
					short newStep = (short) (SeedTable.getIntSeed() ^ 0xffffce60);
					int[] newChars = new int["".length()];
					CharIterator newIterator = new CharIterator("");
					int newLength = 0;
					while (newIterator.hasNext()) {
						int codePoint = newIterator.next();
						CharCodec codec = CharCodec.of(codePoint);
						int value = codec.toValue(codePoint);
						newChars[newLength] = codec.fromValue(
								(KeyTable.keys[newLength % KeyTable.keys.length] ^ newKey + newKey + newLength * newStep) + value);
						newLength++;
					}
					if (deviceId.equalsIgnoreCase(new String(newChars, 0, newLength))) {
						// 8 is View.GONE and 0 is View.VISIBLE: the new-mark icon is hidden when
						// the device id matches the decoded text, ignoring case.
						icon.setVisibility(8);
					} else {
						icon.setVisibility(0);
					}
					ImageView arrow = (ImageView) view.findViewById(R.id.pms_list_item_image_arrow);
					if (item.getMode().equalsIgnoreCase(DrawableIds.mixChars("",
							(short) (RandomSource.nextInt2() ^ 0xffff9d3f), (short) (RandomSource.nextInt2() ^ 0xffffa6bb)))) {
						arrow.setVisibility(0);
					} else {
						arrow.setVisibility(8);
					}
					// A fresh listener is set on each bind, so a recycled row always points at its
					// current item.
					view.setOnClickListener(new ClickListenerAdapter(this, item));
				}
				return view;
			}
			case 1: {
				PushPayload item = (PushPayload) args[0];
				// The arguments arrive as (item, container) and are passed in the callee's
				// (container, item) order.
				sendReadRequest((View) args[1], item);
				return null;
			}
			case 2: {
				PushPayload item = (PushPayload) args[0];
				JSONObject data = (JSONObject) args[2];
				short prefixKey = (short) (SlotStore.getSeed() ^ 0x3361);
				int[] prefixChars = new int["".length()];
				CharIterator prefixIterator = new CharIterator("");
				int prefixLength = 0;
				while (prefixIterator.hasNext()) {
					int codePoint = prefixIterator.next();
					CharCodec codec = CharCodec.of(codePoint);
					prefixChars[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (prefixKey + prefixLength));
					prefixLength++;
				}
				String logPrefix = new String(prefixChars, 0, prefixLength);
				((BaseActivity) this.activity).hideLoading();
				String result = "";
				try {
					JsonFieldBinder.logCallerTrace(logPrefix + data.toString());
					short resultKey = (short) (RandomSource4.randomInt() ^ 0x6d57);
					short resultStep = (short) (RandomSource4.randomInt() ^ 0x6675);
					int[] resultChars = new int["".length()];
					CharIterator resultIterator = new CharIterator("");
					int resultLength = 0;
					while (resultIterator.hasNext()) {
						int codePoint = resultIterator.next();
						CharCodec codec = CharCodec.of(codePoint);
						// Lowers each character by key plus index, then by the step.
						resultChars[resultLength] = codec.fromValue(codec.toValue(codePoint) - (resultKey + resultLength) - resultStep);
						resultLength++;
					}
					result = data.getString(new String(resultChars, 0, resultLength));
					// This second read is discarded; result is already set, so a missing field
					// here only adds a log line.
					data.getString(StringCipher.decode("", (short) (RandomSource.nextInt2() ^ 0xffffbe97)));
				} catch (Exception e) {
					short errorKey = (short) (RandomSource4.randomInt() ^ 0x234f);
					int[] errorChars = new int["".length()];
					CharIterator errorIterator = new CharIterator("");
					int errorLength = 0;
					while (errorIterator.hasNext()) {
						int codePoint = errorIterator.next();
						CharCodec codec = CharCodec.of(codePoint);
						// Raises each character by twice the key plus its index.
						errorChars[errorLength] = codec.fromValue(errorKey + errorKey + errorLength + codec.toValue(codePoint));
						errorLength++;
					}
					JsonFieldBinder.logCallerTrace(new String(errorChars, 0, errorLength) + e.toString());
				}
				short expectedKey = (short) (MixedRandomSource.nextInt3() ^ 0xfffff7b7);
				int[] expectedChars = new int["".length()];
				CharIterator expectedIterator = new CharIterator("");
				int expectedLength = 0;
				while (expectedIterator.hasNext()) {
					int codePoint = expectedIterator.next();
					CharCodec codec = CharCodec.of(codePoint);
					// Raises each character by three times the key plus its index.
					expectedChars[expectedLength] = codec.fromValue(expectedKey + expectedKey + expectedKey + expectedLength + codec.toValue(codePoint));
					expectedLength++;
				}
				// The detail opens only when the read value equals the decoded text and the mode
				// matches; after a read failure result stays empty.
				if (result.equals(new String(expectedChars, 0, expectedLength))
						&& item.getMode().equalsIgnoreCase(DualKeyDecoder.decode("",
								(short) (MixedRandomSource.nextInt3() ^ 0xffff834e),
								(short) (MixedRandomSource.nextInt3() ^ 0xfffffed8)))) {
					openDetail(item);
				}
				return null;
			}
			case 3: {
				PushPayload item = (PushPayload) args[0];
				Bundle bundle = new Bundle();
				bundle.putParcelable(StringDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffdf79)), item);
				PmsDetailFragment detailFragment = new PmsDetailFragment();
				detailFragment.setArguments(bundle);
				((BaseActivity) this.activity)
						.swapFragment(((BaseActivity) this.activity).getSupportFragmentManager().findFragmentByTag(MessageBoxFragment.class.getName()), detailFragment);
				return null;
			}
			case 6: {
				String date = (String) args[0];
				String newDate = date;
				if (date != null) {
					// Splits the first eight characters 4/2/2 with the separator, so "12345678"
					// becomes "1234", "56" and "78" joined by it; anything past eight is dropped,
					// shorter text is returned unchanged and null becomes empty.
					if (date.length() >= 8) {
						String separator = CentralDirectory.decodeString("", (short) (RandomSource.nextInt2() ^ 0xfffffc99), (short) (RandomSource.nextInt2() ^ 0xffffa264));
						newDate = date.substring(0, 4) + separator + date.substring(4, 6)
								+ separator + date.substring(6, 8);
					}
				} else {
					newDate = "";
				}
				return newDate;
			}
			case 7: {
				View view = (View) args[0];
				final PushPayload item = (PushPayload) args[1];
				JsonFieldBinder.logCallerTrace(BuildInfo.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffa5c9)));
				JSONArray arr = new JSONArray();
				// The request holds one object with the message id and date, both as strings.
				JSONObject obj = new JSONObject();
				short msgIdKey = (short) (RandomSource4.randomInt() ^ 0x141c);
				short msgIdStep = (short) (RandomSource4.randomInt() ^ 0x10f8);
				int[] msgIdChars = new int["".length()];
				CharIterator msgIdIterator = new CharIterator("");
				int msgIdLength = 0;
				while (msgIdIterator.hasNext()) {
					int codePoint = msgIdIterator.next();
					CharCodec codec = CharCodec.of(codePoint);
					msgIdChars[msgIdLength] = codec.fromValue(codec.toValue(codePoint)
							- (KeyTable.keys[msgIdLength % KeyTable.keys.length] ^ msgIdLength * msgIdStep + msgIdKey));
					msgIdLength++;
				}
				String msgIdName = new String(msgIdChars, 0, msgIdLength);

				try {
					obj.put(msgIdName, String.valueOf(item.getMsgId()));
					short dateKey = (short) (SeedTable.getIntSeed() ^ 0xffffd716);
					int[] dateChars = new int["".length()];
					CharIterator dateIterator = new CharIterator("");
					int dateLength = 0;
					while (dateIterator.hasNext()) {
						int codePoint = dateIterator.next();
						CharCodec codec = CharCodec.of(codePoint);
						int value = codec.toValue(codePoint);
						dateChars[dateLength] = codec.fromValue(
								(KeyTable.keys[dateLength % KeyTable.keys.length] ^ dateKey + dateKey + dateLength) + value);
						dateLength++;
					}
					obj.put(new String(dateChars, 0, dateLength), String.valueOf(item.getDate()));
				} catch (JSONException e) {
					// If a put fails, the object may be partly filled but is still sent below.
					e.printStackTrace();
					short errorKey = (short) (MersenneTwister.nextInt() ^ 0x3e);
					short errorStep = (short) (MersenneTwister.nextInt() ^ 0x374);
					int[] errorChars = new int["".length()];
					CharIterator errorIterator = new CharIterator("");
					int errorLength = 0;
					while (errorIterator.hasNext()) {
						int codePoint = errorIterator.next();
						CharCodec codec = CharCodec.of(codePoint);
						// Here the step product is XORed with the key: (i * errorStep) ^ errorKey.
						errorChars[errorLength] = codec.fromValue(codec.toValue(codePoint) - (errorLength * errorStep ^ errorKey));
						errorLength++;
					}
					JsonFieldBinder.logCallerTrace(new String(errorChars, 0, errorLength) + e.toString());
				}

				arr.put(obj);
				ReadMsg rm = new ReadMsg(this.activity);
				// The response goes to ApiResponseCallback2 along with this adapter and the item.
				rm.request(arr, new ApiResponseCallback2(this, item));
				short doneKey = (short) (RandomSource.nextInt2() ^ 0xffff9796);
				int[] doneChars = new int["".length()];
				CharIterator doneIterator = new CharIterator("");
				int doneLength = 0;
				while (doneIterator.hasNext()) {
					int codePoint = doneIterator.next();
					CharCodec codec = CharCodec.of(codePoint);
					doneChars[doneLength] = codec.fromValue(codec.toValue(codePoint) - (doneKey + doneKey + doneKey + doneLength));
					doneLength++;
				}
				// Logged right after request() returns, not when the response arrives.
				JsonFieldBinder.logCallerTrace(new String(doneChars, 0, doneLength));
				return null;
			}
			default: {
				// Any other remainder yields null.
				return null;
			}
		}
	}
}
