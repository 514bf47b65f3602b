/*
 * Displays a list of Qanda items in a RecyclerView, one row each with question, answer, score and
 * a like icon, and lets the user like or unlike a row. Whether a row is liked is read from the
 * fragment's preferencesHandler, keyed by the item's id. Binding colours the score, separator and
 * icon green for liked rows and gray otherwise. A tap on the like area flips that stored state,
 * turns on the fragment's refresh indicator and sends an INCREMENT or DECREMENT through the
 * fragment's repository, with a QandaScoreCallback receiving the result. The adapter keeps the
 * list reference it is given, so the caller's list is what is shown and indexed.
 */
package com.welreto.conferenceapp.view.qanda.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.view.qanda.fragment.QandaForLectureFragment;
import com.welreto.conferenceapp.view.qanda.model.Operation;
import com.welreto.conferenceapp.view.qanda.model.Qanda;
import com.welreto.conferenceapp.view.qanda.repository.QandaScoreCallback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class QandaAdapter extends RecyclerView.Adapter<QandaAdapter.QandaItemViewHolder> {

    private QandaForLectureFragment fragment;
    private List<Qanda> qandaItems;

    public QandaAdapter(QandaForLectureFragment fragment, List<Qanda> qandaItems){
        this.fragment = fragment;
        this.qandaItems = qandaItems;
    }

    @Override
    public QandaItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_qanda,viewGroup,false);
        return getCustomHolder(v);
    }

    private QandaItemViewHolder getCustomHolder(View v) {
        // The holder is an anonymous subclass whose onClick replaces the empty one in
        // QandaItemViewHolder. The constructor registers "this" as the click listener, so taps
        // reach this override.
        return new QandaItemViewHolder(v) {
            @Override
            public void onClick(View v) {
                // A row being refreshed or removed has no position and nothing to like.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // The refresh indicator is turned on before the request is queued.
                QandaAdapter.this.fragment.setSwipeRefreshingStatus(true);

                Qanda qanda = qandaItems.get(getAdapterPosition());
                Operation operation;

                // Toggle the like: a stored id means the item was already liked
                if(QandaAdapter.this.fragment.preferencesHandler.exists(qanda.getId())){
                    operation = Operation.DECREMENT;
                    QandaAdapter.this.fragment.preferencesHandler.remove(qanda.getId());
                }
                else{
                    operation = Operation.INCREMENT;
                    // The id is stored as both key and value. The next bind of this row then takes
                    // the liked branch.
                    QandaAdapter.this.fragment.preferencesHandler.put(qanda.getId(),qanda.getId());
                }

                // The local like state has already changed before the server answers. For example,
                // a tap on an already liked item removes its id and sends DECREMENT. The callback
                // gets the item and the operation that was sent.
                QandaScoreCallback callback = new QandaScoreCallback(QandaAdapter.this.fragment,qanda,operation);
                QandaAdapter.this.fragment.repository.updateScore(qanda.getId(), operation.getOperation()).enqueue(callback);
            }
        };
    }

    @Override
    public void onBindViewHolder(QandaItemViewHolder viewHolder, int i) {
        Qanda qanda = this.qandaItems.get(i);

        viewHolder.question.setText(qanda.getQuestion());
        viewHolder.answer.setText(qanda.getAnswer());
        viewHolder.score.setText(String.valueOf(qanda.getScore()));

        // The same drawable is loaded into every row; fit and centerCrop size it to the icon view.
        Picasso.get().load(R.drawable.like_pix).fit().centerCrop().into(viewHolder.likeImage);

        // Both branches set all three colours because holders are reused. Without the else branch,
        // a recycled row that was liked would stay green for an item that is not liked.
        if(this.fragment.preferencesHandler.exists(qanda.getId())){
            int color = this.fragment.getResources().getColor(R.color.green);

            viewHolder.score.setTextColor(color);
            viewHolder.scoreSeparator.setBackgroundColor(color);
            viewHolder.likeImage.setColorFilter(color);

        }
        else{
            int color = this.fragment.getResources().getColor(R.color.darker_gray);

            viewHolder.score.setTextColor(color);
            viewHolder.scoreSeparator.setBackgroundColor(color);
            viewHolder.likeImage.setColorFilter(color);
        }
    }


    @Override
    public int getItemCount() {
        return this.qandaItems.size();
    }

    /**
     * Looks up the row's views once per holder. Only the like wrapper gets a click listener, so
     * taps elsewhere on the row do nothing.
     */
    public class QandaItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView question;
        private TextView answer;
        private TextView score;
        private View scoreSeparator;
        private LinearLayout likeWrapper;
        private ImageView likeImage;


        QandaItemViewHolder(View itemView){
            super(itemView);
            question = itemView.findViewById(R.id.qanda_question);
            answer = itemView.findViewById(R.id.qanda_answer);
            score = itemView.findViewById(R.id.qanda_score);
            scoreSeparator = itemView.findViewById(R.id.qanda_score_separator);
            likeWrapper = itemView.findViewById(R.id.qanda_like_wrapper);
            likeImage = itemView.findViewById(R.id.qanda_like_image);

            likeWrapper.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
