/*
 * Binds a list of calendar events into rows and turns a tap on a row into playback. Each row shows
 * a thumbnail, title, description, a day-and-month label, an hour range and a status badge.
 * onBindViewHolder formats the start and end strings through getMonthFromDate and getHourRange.
 * changeStatus colours the badge and returns its text, and the click listener later compares that
 * text with the soon and finished strings. A tap on a row that is neither soon nor finished loads
 * the live content by the item's live id, then either hands it to an active cast session or opens
 * PlayerActivity; any other tap shows the status as a toast.
 */
package cl.norveno.megago.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.norveno.megago.PlayerActivity;
import cl.norveno.megago.R;
import cl.norveno.megago.application.MegaGOMobileApplication;
import cl.norveno.megago.datasource.remote.ResultProcess3;
import cl.norveno.megago.datasource.remote.Resultproces4Abstract;
import cl.norveno.megago.datasource.remote.firebase.FirestoreAdapter;
import cl.norveno.megago.datasource.remote.ott.OttApiAdapter;
import cl.norveno.megago.model.ott.CalendarItem;
import cl.norveno.megago.model.ott.MediaContent;
import cl.norveno.megago.model.ott.SerieSeasons;
import cl.norveno.megago.player.MegaGOMDSPlayerConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class EventCalendarRecyclerAdapter extends RecyclerView.Adapter<EventCalendarRecyclerAdapter.EventCalendarViewHolder> {

    private static final String TAG = EventCalendarRecyclerAdapter.class.getSimpleName();
    /**
     * Used to inflate rows, read strings, booleans and drawables, and show toasts; it is kept for
     * the whole life of the adapter.
     */
    private Context context;
    /**
     * The adapter keeps a reference to the caller's list and reads it by position on every bind
     * and in getItemCount, so changes to that list show only after a notify call.
     */
    private List<CalendarItem> items;

    public EventCalendarRecyclerAdapter(Context context, List<CalendarItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public EventCalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The isTablet boolean resource picks one of two row layouts. Both layouts must hold every
        // view id the holder looks up, because findViewById returns null for a missing id and the
        // setText calls in onBindViewHolder would then throw.
        if (context.getResources().getBoolean(R.bool.isTablet)) {
            return new EventCalendarViewHolder(LayoutInflater.from(context).inflate(R.layout.event_tablet_calendar_row_items, parent, false));
        }
        return new EventCalendarViewHolder(LayoutInflater.from(context).inflate(R.layout.event_calendar_row_items, parent, false));
    }

    /**
     * @param holder EventCalendarViewHolder
     * @param calendarItem CalendarItem
     * @return String: On going/ Soon/ Finished
     *
     * This method is responsible for
     * adjust the item according to the date in the MDS format.
     */
    private String changeStatus(EventCalendarViewHolder holder, CalendarItem calendarItem) {
        // Both sides of the comparison are moved back three hours. now is the current time in the
        // device offset minus 3 h. Each item time is parsed as written, has 3 h subtracted, and is
        // then tagged with offset -03:00. isAfter, isBefore and isEqual on OffsetDateTime compare
        // instants, not local clock fields.
        OffsetDateTime now = OffsetDateTime.now().minusHours(3);
        // The pattern matches the trailing Z as a literal character, so no offset is read from the
        // string and the fields are taken as written. A string in any other shape, or a null,
        // makes parse throw, so both getDateStart and getDateEnd must be set.
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        OffsetDateTime calendarItemFrom =LocalDateTime.parse(calendarItem.getDateStart(), fmt).minusHours(3).atOffset(ZoneOffset.ofHours(-3));
        OffsetDateTime calendarItemTo =LocalDateTime.parse(calendarItem.getDateEnd(), fmt).minusHours(3).atOffset(ZoneOffset.ofHours(-3));

        // The on going case covers the closed interval, both ends included. Example: for an event
        // parsed as 20:00 to 22:00, a shifted now of 20:00, 21:00 or 22:00 gives on going, 22:01
        // gives finished, and 19:59 falls through to soon.
        if ((now.isAfter(calendarItemFrom) && now.isBefore(calendarItemTo))
                || now.isEqual(calendarItemFrom)
                || now.isEqual(calendarItemTo)) {

            // Text and background are set together on every bind, so a recycled row never keeps
            // the previous item's badge. The returned value is the same string resource, which the
            // click listener compares with equals.
            holder.status.setText(this.context.getResources().getString(R.string.status_on_going));
            holder.status.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_status_on_going_label));
            return this.context.getResources().getString(R.string.status_on_going);

        } else if (now.isAfter(calendarItemTo)) {

            holder.status.setText(this.context.getResources().getString(R.string.status_finished));
            holder.status.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_status_finished_label));
            return this.context.getResources().getString(R.string.status_finished);

        } else {

            holder.status.setText(this.context.getResources().getString(R.string.status_soon));
            holder.status.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_status_soon_label));
            return this.context.getResources().getString(R.string.status_soon);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull EventCalendarViewHolder holder, int position) {
        // Every bind overwrites each bound field of the holder, because RecyclerView reuses
        // holders across positions.
        holder.tvTitle.setText(items.get(position).getTitle());
        holder.tvResumen.setText(items.get(position).getDescription());
        holder.month.setText(getMonthFromDate(items.get(position)));
        holder.hourRange.setText(getHourRange(items.get(position)));
        // The status is computed once per bind and captured by the click listener. A row that
        // stays on screen past a start or end time keeps its old status until it is bound again.
        String status = changeStatus(holder, items.get(position));

        if (items.get(position).getImagesMobile() != null) {
            // PREFER_RGB_565 decodes without alpha at two bytes per pixel, and
            // DiskCacheStrategy.ALL caches both the source image and the transformed result on
            // disk.
            RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL);
            // A null or empty thumbnail falls back to the fixed placeholder, and so does a null
            // getImagesMobile() below, so a recycled row never keeps the previous thumbnail.
            if (items.get(position).getImagesMobile().getThumbnail() != null && !items.get(position).getImagesMobile().getThumbnail().isEmpty())
                Glide.with(holder.itemView.getContext()).load(items.get(position).getImagesMobile().getThumbnail()).apply(requestOptions).into(holder.itemImage);
            else
                Glide.with(holder.itemView.getContext()).load("https://images.cdn.example/ott/placeholders-imgs/placeholder-thumbnail.jpg").apply(requestOptions).into(holder.itemImage);
        } else {
            // This placeholder load skips the request options, so it uses Glide's default decode
            // format and disk cache strategy.
            Glide.with(holder.itemView.getContext()).load("https://images.cdn.example/ott/placeholders-imgs/placeholder-thumbnail.jpg").into(holder.itemImage);
        }


        // These localized texts are matched against the bound status inside the listener. A match
        // with either one blocks playback and shows that text as a toast.
        String start = context.getResources().getString(R.string.status_soon);
        String finish = context.getResources().getString(R.string.status_finished);
        // The record FirestoreAdapter returns for this item's id supplies the resume position
        // passed to a cast session; when there is no record, the position is 0.
        MediaContent vod = FirestoreAdapter.getInstance().getVod(items.get(position).getId());
        long finalPlayerPosition = (vod != null) ? vod.getPositionInMilliseconds() : 0;

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback goes ahead only when the status is neither soon nor finished, which
                // means changeStatus returned the on going text.
                if (!status.equals(start) && !status.equals(finish)) {
                    MediaContent.MediaType finalMediaType = MediaContent.MediaType.LIVE;

                    // The live content is looked up by getIdLive, not by the item's id. onComplete
                    // receives the result, and a null result ends the tap with nothing shown.
                    OttApiAdapter.loadMediaContentByMediaType(finalMediaType, context, items.get(position).getIdLive(), new Resultproces4Abstract<Context, MediaContent>(context) {
                        @Override
                        public void onComplete(Context resultContext, MediaContent mediaContent) {
                            if (mediaContent != null) {
                                if (finalMediaType == MediaContent.MediaType.LIVE) {
                                    //Live
                                    ((MegaGOMobileApplication) resultContext.getApplicationContext()).setMediaContentToPlay(mediaContent, String.valueOf(MegaGOMDSPlayerConfig.VideoTypes.LIVE));
                                    // Verificar si existe una sesion de Cast
                                    if (((MegaGOMobileApplication) resultContext.getApplicationContext()).getCastSession() != null) {
                                        ((MegaGOMobileApplication) resultContext.getApplicationContext()).lauchCast(resultContext, mediaContent.getIdMedia(), String.valueOf(MegaGOMDSPlayerConfig.VideoTypes.LIVE), finalPlayerPosition, new ResultProcess3<Context, RemoteMediaClient>() {
                                            @Override
                                            public void onComplete(Context resultContext, RemoteMediaClient remoteMediaClient) {
                                                // A null client means the cast did not start; in
                                                // that case only a warning is logged.
                                                if (remoteMediaClient == null)
                                                    Log.w(TAG, "Cast no conectado");
                                            }
                                        });
                                    } else {
                                        // With no cast session, playback opens locally.
                                        // PlayerActivity receives the media id, the LIVE type as a
                                        // string and the title, with no start position.
                                        Intent i = new Intent(v.getContext(), PlayerActivity.class);
                                        i.putExtra("mediaId", mediaContent.getIdMedia());
                                        i.putExtra("videoType", String.valueOf(MegaGOMDSPlayerConfig.VideoTypes.LIVE));
                                        i.putExtra("title", mediaContent.getTitle());
                                        v.getContext().startActivity(i);
                                    }

                                } else {
                                    //VOD
                                    ((MegaGOMobileApplication) resultContext.getApplicationContext()).setMediaContentToPlay(mediaContent, String.valueOf(MegaGOMDSPlayerConfig.VideoTypes.VOD));

                                    Intent i = new Intent(v.getContext(), PlayerActivity.class);

                                    FirestoreAdapter.getInstance().createCWMedia(resultContext, mediaContent);
                                    i.putExtra("id", mediaContent.getId());
                                    i.putExtra("mediaId", mediaContent.getIdMedia());
                                    i.putExtra("videoType", String.valueOf(MegaGOMDSPlayerConfig.VideoTypes.VOD));
                                    i.putExtra("serieTitle", mediaContent.getTitle());
                                    i.putExtra("serieId", items.get(position).getId());
                                    i.putExtra("mediaPosition", mediaContent.getPosition() * 1000f);
                                    i.putExtra("mediaViewed", mediaContent.getIsViewed());
                                    i.putExtra("seasonsCount", ((SerieSeasons) mediaContent.getSerie()).getSeasons().size());
                                    i.putExtra("vodOrder", mediaContent.getOrder());
                                    i.putExtra("seasonOrder", mediaContent.getSeason().getOrder());
                                    v.getContext().startActivity(i);
                                }
                            }
                        }
                    });
                } else {
                    // The toast repeats the badge text, either soon or finished.
                    if (status.equals(start))
                        Toast.makeText(context, start, Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(context, finish, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The listener is replaced on each bind, so a recycled card always acts for the item it
        // now shows.
        holder.cvAll.setOnClickListener(onClickListener);
    }


    /**
     * @param item CalendarItem
     * @return String: Date in format MDS
     *
     * This method is responsible for
     * getting the date from the calendarItem and return
     * a string with the format "DD MES".
     */
    private String getMonthFromDate(CalendarItem item) {
        // Only the date part of the start string is kept, and no three-hour shift is applied here.
        // Example: a start string whose day field is 7 and month field is 3 gives "07 MAR".
        LocalDate date = LocalDate.parse(item.getDateStart(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH));
        String month = getMonth(date.getMonth());
        return getDay(date) + " " + month;
    }

    /**
     * Pads single-digit days with a leading zero, so day 5 gives "05" and day 12 stays "12".
     */
    private String getDay(LocalDate date) {
        if (date.getDayOfMonth() < 10) {
            return "0" + date.getDayOfMonth();
        } else {
            return String.valueOf(date.getDayOfMonth());
        }
    }

    /**
     * @param month Month
     * @return String: First 3 letters of the month
     *
     * This method returns only the first 3 letters of each month.
     */
    private String getMonth(Month month) {
        // Returns fixed uppercase labels that do not depend on the device locale. Four of them,
        // ENE, ABR, AGO and DIC, differ from the English abbreviations.
        switch (month) {
            case JANUARY:
                return "ENE";
            case FEBRUARY:
                return "FEB";
            case MARCH:
                return "MAR";
            case APRIL:
                return "ABR";
            case MAY:
                return "MAY";
            case JUNE:
                return "JUN";
            case JULY:
                return "JUL";
            case AUGUST:
                return "AGO";
            case SEPTEMBER:
                return "SEP";
            case OCTOBER:
                return "OCT";
            case NOVEMBER:
                return "NOV";
            case DECEMBER:
                return "DIC";
            default:
                return "";
        }
    }

    /**
     * @param item CalendarItem
     * @return String: From: to hours
     *
     * Returns the indicated time range for the CalendarItem
     */
    private String getHourRange(CalendarItem item) {
        // Uses the same literal-Z pattern as changeStatus, but the clock fields are shown exactly
        // as written, with no three-hour shift.
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        String hourTo = "";
        String hourFrom = "";

        // Each end is formatted only when it is present. Example: a start of 9:05 and an end of
        // 10:30 give "09:05 - 10:30", a null end gives "09:05 - ", and both null give " - ".
        if (!Objects.equals(item.getDateEnd(), null)) {
            LocalDateTime calendarItemTo = LocalDateTime.parse(item.getDateEnd(), fmt);
            hourTo = getHour(calendarItemTo) + ":" + getMinute(calendarItemTo);
        }

        if (!Objects.equals(item.getDateStart(), null)) {
            LocalDateTime calendarItemFrom = LocalDateTime.parse(item.getDateStart(), fmt);
            hourFrom = getHour(calendarItemFrom) + ":" + getMinute(calendarItemFrom);
        }
        return hourFrom + " - " + hourTo;
    }

    /**
     * Zero-pads the minute, so 5 gives "05". getHour below does the same for the hour, which
     * together yields a 24-hour HH:mm.
     */
    private String getMinute(LocalDateTime dateTime) {
        if (dateTime.getMinute() < 10) {
            return "0" + dateTime.getMinute();
        } else {
            return String.valueOf(dateTime.getMinute());
        }
    }

    private String getHour(LocalDateTime dateTime) {
        if (dateTime.getHour() < 10) {
            return "0" + dateTime.getHour();
        } else {
            return String.valueOf(dateTime.getHour());
        }
    }


    @Override
    public int getItemCount() {
        // Must match the list that onBindViewHolder indexes, or binding reads past its end.
        return items.size();
    }

    /**
     * Each view is found once when the holder is created, so later binds avoid repeated
     * findViewById calls.
     */
    public static final class EventCalendarViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView tvTitle;
        TextView tvResumen;
        TextView month;
        TextView hourRange;
        ProgressBar pbEpisodeProgress;
        ImageView ivLock;
        CardView cvAll;
        TextView status;

        public EventCalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.ivEpisodeMedia);
            tvTitle = itemView.findViewById(R.id.tvEpisodeTitle);
            tvResumen = itemView.findViewById(R.id.tvEpisodeResumen);
            month = itemView.findViewById(R.id.month);
            hourRange = itemView.findViewById(R.id.hourRange);
            pbEpisodeProgress = itemView.findViewById(R.id.pbEpisodeProgress);
            ivLock = itemView.findViewById(R.id.ivLock);
            cvAll = itemView.findViewById(R.id.cvAll);
            status = itemView.findViewById(R.id.status);
        }
    }
}
