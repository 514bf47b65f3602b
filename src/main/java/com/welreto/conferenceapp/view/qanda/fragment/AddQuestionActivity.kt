/*
 * Screen for writing a question about one lecture and posting it to the Q&A API. navigate starts
 * it with the lecture in the intent, and onCreate injects the repository and reads the lecture
 * back. Pressing send fetches the Firebase instance ID asynchronously. It then builds a Qanda from
 * the lecture id, the token and the typed text, and enqueues it with an AddQuestionCallback that
 * gets this activity. The swipe layout takes no gestures and only shows a spinner through
 * setSwipeRefreshingStatus.
 */
package com.welreto.conferenceapp.view.qanda.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

import com.welreto.conferenceapp.App
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.base.activity.EcSupportActivity
import com.welreto.conferenceapp.view.qanda.model.LectureModel
import com.welreto.conferenceapp.view.qanda.model.Qanda
import com.welreto.conferenceapp.view.qanda.repository.AddQuestionCallback
import com.welreto.conferenceapp.view.qanda.repository.EcApiQandaRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId

import javax.inject.Inject

class AddQuestionActivity : EcSupportActivity() {
    companion object {
        /**
         * navigate writes the extra and onCreate reads it with this same constant, so only the key
         * being distinct matters.
         */
        private val EXTRA_LECTURE_MODEL = "javaClass.extraLectureModel"
        fun navigate(activity: AppCompatActivity, lectureModel: LectureModel) {
            val intent = Intent(activity, AddQuestionActivity::class.java).apply {
                putExtra(EXTRA_LECTURE_MODEL, lectureModel)
            }

            ActivityCompat.startActivity(activity, intent, null)
        }
    }
    /**
     * Set in onCreate from the intent extra. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var associatedLecture: LectureModel

    @Inject
    lateinit var qandaRepository: EcApiQandaRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qanda_add_question)
        title = getString(R.string.qanda)

        (application as App).qandaFragmentComponent.inject(this)

        setSupportActionBar(findViewById(R.id.qanda_add_question_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Disabling the layout stops pull-to-refresh gestures, but setRefreshing can still show
        // and hide the spinner.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAddQuestionWrapper)?.setEnabled(false);
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAddQuestionWrapper)?.setRefreshing(false)
        associatedLecture = intent.getParcelableExtra(EXTRA_LECTURE_MODEL)
    }

    fun setSwipeRefreshingStatus(status: Boolean){
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAddQuestionWrapper)?.setRefreshing(status)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.qanda_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.sendQuestionButton -> {
                val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAddQuestionWrapper)
                // The spinner shows while the instance ID is fetched and the question is posted.
                swipeRefresh.setRefreshing(true)

                // The listener runs later on the main thread, after onBackPressed below has
                // already run.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(OnCompleteListener { task ->
                            val lectureId = associatedLecture.id
                            // The text is read when the instance ID arrives, not at the moment
                            // send was pressed.
                            val question = findViewById<EditText>(R.id.questionEditText).text.toString()
                            // If the result is null, token is null and the question is still sent,
                            // with a null creatorId.
                            val token = task.result?.token

                            val newQuestion = Qanda(lectureId = lectureId, creatorId = token, question = question)
                            Log.d(javaClass.name, newQuestion.toString() )
                            qandaRepository.addQuestion(newQuestion).enqueue(AddQuestionCallback(this))

                        })
                // Leaves the screen without waiting for the post, so only AddQuestionCallback
                // handles the result.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
