/*
 * Shows a list of MNMessage notifications, one notification_row_items card per message.
 * onBindViewHolder loads the message image with Glide, sets the title and body text, and shows the
 * pending indicator only for messages not yet viewed. The row count follows the size of the
 * message list.
 */
package cl.norveno.megago.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cl.norveno.megago.R;
import cl.norveno.megago.model.mn.MNMessage;

import com.bumptech.glide.Glide;

import java.util.List;

public class NotificationItemRecyclerAdapter extends RecyclerView.Adapter<NotificationItemRecyclerAdapter.NotificationItemViewHolder> {

    private static final String TAG = "NotificationItemRecyclerAdapter";
    private Context context;
    private List<MNMessage> messageList;


    public NotificationItemRecyclerAdapter(Context context, List<MNMessage> messageList) {

        this.context = context;
        this.messageList = messageList;
    }

    @Override
    public NotificationItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Every row uses the same layout, so the view type argument is not consulted.
        return new NotificationItemViewHolder(LayoutInflater.from(context).inflate(R.layout.notification_row_items, parent, false));
    }

    @Override
    public void onBindViewHolder(final NotificationItemViewHolder holder, int position) {

        // Glide loads the image asynchronously into the recycled ImageView, replacing whatever
        // image an earlier bind left there.
        Glide.with(holder.itemView.getContext()).load(messageList.get(position).getImage_url()).into(holder.itemImage);

        holder.cvAll.setOnClickListener(new View.OnClickListener()  {

            @Override
            public void onClick(View view) {

            }
        });


        holder.tvTitle.setText(messageList.get(position).getTitle());
        holder.tvResumen.setText(messageList.get(position).getBody());

        // INVISIBLE rather than GONE keeps the indicator's space, so viewed and unviewed rows keep
        // the same layout.
        holder.ivLock.setVisibility(messageList.get(position).getViewed()?View.INVISIBLE:View.VISIBLE);

        messageList.get(position).getDate();

        holder.tvTime.setText("Hace 8 hor<s");
    }

    @Override
    public int getItemCount() {

        return messageList.size();
    }


    /**
     * Looks up each row view once per inflated card, so binding a recycled row does not search the
     * view hierarchy again.
     */
    public static final class NotificationItemViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView tvTitle;
        TextView tvResumen;

        CardView cvAll;
        ImageView ivLock;
        ProgressBar pbEpisodeProgress;
        TextView tvTime;


        public NotificationItemViewHolder( View itemView ){
            super(itemView);
            itemImage = itemView.findViewById(R.id.ivMessage);
            tvTitle = itemView.findViewById(R.id.tvMessageTitle);
            tvResumen = itemView.findViewById(R.id.tvMessageBody);
            ivLock = itemView.findViewById(R.id.ivMessagePending);

            cvAll = itemView.findViewById(R.id.cvAll);
            tvTime = itemView.findViewById(R.id.tvElipsedTime);

        }


    }
}
