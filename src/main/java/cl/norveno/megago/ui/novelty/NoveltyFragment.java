/*
 * Lists the user's notifications. The messages load asynchronously through MNApiAdapter and, if
 * the view still exists when they arrive, go into a fresh adapter. The badge counter is cleared as
 * soon as the view is built, before the load completes.
 */
package cl.norveno.megago.ui.novelty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import cl.norveno.megago.adapter.NotificationItemRecyclerAdapter;
import cl.norveno.megago.databinding.FragmentNoveltyBinding;
import cl.norveno.megago.datasource.remote.Resultproces4Abstract;
import cl.norveno.megago.datasource.remote.mn.MNApiAdapter;
import cl.norveno.megago.model.mn.MNMessage;
import cl.norveno.megago.ui.MegaGOFragment;

/**
 * The user's notifications; seeing them clears the badge.
 */
public class NoveltyFragment extends MegaGOFragment {

    private FragmentNoveltyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoveltyBinding.inflate(inflater, container, false);
        binding.rvNotifications.setLayoutManager(new LinearLayoutManager(getContext()));
        MNApiAdapter.loadMessages(getContext(), new Resultproces4Abstract<Context, List<MNMessage>>(getContext()) {
            @Override
            public void onComplete(Context context, List<MNMessage> messages) {
                // The result can arrive after onDestroyView has nulled binding; a null list leaves
                // the list empty.
                if (binding != null && messages != null) {
                    binding.rvNotifications.setAdapter(new NotificationItemRecyclerAdapter(context, messages));
                }
            }
        });
        // Runs on each view creation, whether or not the messages load.
        megaGOApplication.cleanBadgeCounter();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null binding tells the pending load callback that the view is gone.
        binding = null;
    }
}
