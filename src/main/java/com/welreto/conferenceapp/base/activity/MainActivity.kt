/*
 * Hosts a navigation drawer whose entries swap fragments into one container. It also uses remote
 * config flags to decide which drawer items are visible and which header logo is shown. onCreate
 * caches the drawer's menu items in fields, applies the flag values already active, and starts a
 * config fetch whose completion applies the flags again. Opening the drawer from the toolbar may
 * request Q&A sessions. updateSessions rebuilds the Q&A group with one entry per session, each
 * opening QandaFragment for that session. Back must be pressed twice within two seconds to send
 * the user to the home screen.
 */
package com.welreto.conferenceapp.base.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.view.MenuCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.Toolbar
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.welreto.conferenceapp.App
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.base.dialog.AboutDialogBuilder
import com.welreto.conferenceapp.base.dialog.LanguageDialogBuilder
import com.welreto.conferenceapp.base.session.EcApiSessionRepository
import com.welreto.conferenceapp.base.session.Session
import com.welreto.conferenceapp.base.session.SessionCallback
import com.welreto.conferenceapp.fragment.FitFragment
import com.welreto.conferenceapp.fragment.MainFragment
import com.welreto.conferenceapp.fragment.SpecialSessionFragment
import com.welreto.conferenceapp.fragment.SubjectFragment
import com.welreto.conferenceapp.view.agenda.fragment.AgendaFragment
import com.welreto.conferenceapp.view.comitet.fragment.ComitetFragment
import com.welreto.conferenceapp.view.company.fragment.OrganizersFragment
import com.welreto.conferenceapp.view.company.fragment.PatronsFragment
import com.welreto.conferenceapp.view.download.fragment.DownloadFragment
import com.welreto.conferenceapp.view.info.fragment.InfoFragment
import com.welreto.conferenceapp.view.news.fragment.NewsFragment
import com.welreto.conferenceapp.view.qanda.fragment.QandaFragment
import com.squareup.picasso.Picasso
import javax.inject.Inject

class MainActivity : DynamicBackgroundActivity() {

    /**
     * Assigned in onCreate before prepareMenuItems and configFetch run, because both set
     * visibility on these items and would throw on an unassigned lateinit.
     */
    lateinit var comitet: MenuItem
    lateinit var fit: MenuItem
    lateinit var downloads: MenuItem
    lateinit var agenda: MenuItem
    lateinit var specialSession: MenuItem
    lateinit var subject: MenuItem
    lateinit var informations: MenuItem
    lateinit var organizers: MenuItem
    lateinit var patrons: MenuItem
    lateinit var news: MenuItem

    /**
     * Set by the first back press and cleared by a task posted 2000 ms later; a back press while
     * it is true leaves the app.
     */
    private var doubleBackToExitPressedOnce: Boolean = false

    /**
     * Filled by the inject call in onCreate; tryGetSessionFromApi reads it, so injection must come
     * first.
     */
    @Inject lateinit var repository: EcApiSessionRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        (application as App).sessionFragmentComponent.inject(this)

        val navigationView = findViewById<NavigationView>(R.id.navigationView)
        val menu = navigationView.menu
        // Draws dividers between the menu's groups, such as the Q&A group toggled in
        // prepareMenuItems.
        MenuCompat.setGroupDividerEnabled(menu, true)
        news = menu.findItem(R.id.news)
        informations = menu.findItem(R.id.informations)
        subject = menu.findItem(R.id.subject)
        patrons = menu.findItem(R.id.patrons)
        organizers = menu.findItem(R.id.organizers)
        comitet = menu.findItem(R.id.comitet)
        agenda = menu.findItem(R.id.agenda)
        specialSession = menu.findItem(R.id.special_session)
        fit = menu.findItem(R.id.fit)
        downloads = menu.findItem(R.id.downloads)

        // Order matters: the menu item fields above must be set before prepareMenuItems and the
        // fetch callback use them.
        initToolbar()
        setupDrawerLayout()
        prepareMenuHeader()
        prepareMenuItems()
        configFetch()
        // A recreated activity keeps the screen its fragment manager restored.
        if (savedInstanceState == null) setupMainFragment()
    }

    // Loads the Q&A sessions only when Q&A is enabled and the device is online.
    private fun tryGetSessionFromApi() {
        // Each let passes the activity on or yields null, so a failed check stops the chain. For
        // example, qanda_visible false gives null, and no request is enqueued.
        firebaseRemoteConfig.let {
            if (it.getBoolean("qanda_visible")) this else null
        }?.let {
            if (isNetworkConnected(applicationContext)) it else null
        }?.repository
            ?.sessions
            ?.enqueue(SessionCallback(this))
    }

    private fun prepareMenuHeader() {
        val navigationView = findViewById<NavigationView>(R.id.navigationView)
        // The logo is loaded only when exactly one header is present. Its URL key carries the
        // locale code, so a code of pl reads conference_logo_pl.
        if (navigationView.headerCount == 1) {
            val headerView = findViewById<NavigationView>(R.id.navigationView).getHeaderView(0)
            val drawerImage = headerView.findViewById<ImageView>(R.id.drawerImage)
            Picasso.get().load(
                firebaseRemoteConfig
                    .getString("conference_logo_${currentLocale.code}"))
                    .into(drawerImage)
        }
    }

    private fun setupMainFragment() {
        switchFragment(MainFragment())
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupDrawerLayout() {
        val navigation = findViewById<NavigationView>(R.id.navigationView)

        // Known ids replace the content fragment; unknown ids skip the when but are still checked,
        // and the drawer still closes. Exit returns early, so the item is not checked and the
        // drawer stays open.
        navigation.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.drawer_home -> switchFragment(MainFragment())
                R.id.informations -> switchFragment(InfoFragment())
                R.id.comitet -> switchFragment(ComitetFragment())
                R.id.agenda -> switchFragment(AgendaFragment())
                R.id.special_session -> switchFragment(SpecialSessionFragment())
                R.id.subject -> switchFragment(SubjectFragment())
                R.id.patrons -> switchFragment(PatronsFragment())
                R.id.downloads -> switchFragment(DownloadFragment())
                R.id.news -> switchFragment(NewsFragment())
                R.id.organizers -> switchFragment(OrganizersFragment())
                R.id.fit -> switchFragment(FitFragment())
                R.id.exit -> {
                    exit()
                    return@setNavigationItemSelectedListener true
                }
                else -> {
                }
            }
            menuItem.isChecked = true
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
            true
        }
    }

    /**
     * Every call replaces whatever is in fragment_place and records the change on the back stack.
     * onBackPressed below never calls super, so back presses do not pop these entries.
     */
    internal fun switchFragment(fr: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_place, fr)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Each toolbar open of the drawer first asks for sessions, so the Q&A list can refresh
            // every time the drawer is opened this way.
            android.R.id.home -> {
                tryGetSessionFromApi()
                findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
                return true
            }
            R.id.about -> {
                val dialog = AboutDialogBuilder.create(this)
                dialog.show()
                // The message view is looked up after show(), once the dialog's views exist;
                // LinkMovementMethod makes links in the text clickable.
                dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
                return true
            }
            R.id.language -> {
                LanguageDialogBuilder.create(this).show()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the settings menu, whose about and language items are handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun prepareMenuItems() {
        // Uses the values active at launch, so the drawer is usable before the fetch in
        // configFetch completes.
        news.isVisible = firebaseRemoteConfig.getBoolean("news_visible")
        informations.isVisible = firebaseRemoteConfig.getBoolean("informations_visible")
        subject.isVisible = firebaseRemoteConfig.getBoolean("subject_visible")
        patrons.isVisible = firebaseRemoteConfig.getBoolean("patrons_visible")
        organizers.isVisible = firebaseRemoteConfig.getBoolean("organizers_visible")
        comitet.isVisible = firebaseRemoteConfig.getBoolean("comitet_visible")
        agenda.isVisible = firebaseRemoteConfig.getBoolean("agenda_visible")
        specialSession.isVisible = firebaseRemoteConfig.getBoolean("special_session_visible")
        fit.isVisible = firebaseRemoteConfig.getBoolean("fit_visible")
        downloads.isVisible = firebaseRemoteConfig.getBoolean("downloads_visible")
        val navigationView = findViewById<NavigationView>(R.id.navigationView)
        navigationView.menu.setGroupVisible(
            R.id.menuGroupQanda,
            firebaseRemoteConfig.getBoolean("qanda_visible"))
    }

    /**
     * Fetches with the lifetime from calculateCache. The listener is bound to this activity, so it
     * is not called after the activity stops. Success activates the new values; failure shows a
     * toast. Both paths then reapply visibility, so defaults or previously active values still
     * drive the menu.
     */
    private fun configFetch() {
        firebaseRemoteConfig
            .fetch(calculateCache())
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    firebaseRemoteConfig.activateFetched()
                } else {
                    Toast.makeText(
                        this,
                        R.string.check_your_connection_data_outdated, Toast.LENGTH_SHORT).show()
                }
                news.isVisible = firebaseRemoteConfig.getBoolean("news_visible")
                informations.isVisible = firebaseRemoteConfig.getBoolean("informations_visible")
                subject.isVisible = firebaseRemoteConfig.getBoolean("subject_visible")
                patrons.isVisible = firebaseRemoteConfig.getBoolean("patrons_visible")
                organizers.isVisible = firebaseRemoteConfig.getBoolean("organizers_visible")
                comitet.isVisible = firebaseRemoteConfig.getBoolean("comitet_visible")
                agenda.isVisible = firebaseRemoteConfig.getBoolean("agenda_visible")
                specialSession.isVisible = firebaseRemoteConfig.getBoolean("special_session_visible")
                fit.isVisible = firebaseRemoteConfig.getBoolean("fit_visible")
                downloads.isVisible = firebaseRemoteConfig.getBoolean("downloads_visible")
                val navigationView = findViewById<NavigationView>(R.id.navigationView)
                navigationView.menu.setGroupVisible(
                    R.id.menuGroupQanda,
                    firebaseRemoteConfig.getBoolean("qanda_visible"))
            }
    }

    /**
     * Called with the session list for the Q&A group. An empty list leaves only the submenu
     * header.
     */
    fun updateSessions(sessions:  List<Session>) {
        val navigationView = findViewById<NavigationView>(R.id.navigationView)

        // The group is removed before the submenu is added under the same group id, so repeated
        // calls replace the Q&A entries rather than stacking them.
        navigationView.menu.removeGroup(R.id.menuGroupQanda)
        val subMenu = navigationView
            .menu
            .addSubMenu(
                R.id.menuGroupQanda,
                0,
                0,
                "Zadaj pytanie")

        // Each item gets id 0 and order 1, so the items are not told apart by id. Each click
        // listener captures its own session, which is how the right session id reaches
        // QandaFragment.
        sessions.forEach { session ->
                subMenu.add(0, 0, 1, session.title)
                    .setIcon(R.drawable.question_pix)
                    .setOnMenuItemClickListener { item ->
                        val b = Bundle()
                        // QandaFragment reads the session id from its arguments under this key.
                        b.putString(QandaFragment.SESSION_ID, session.id)
                        val fr = QandaFragment()
                        fr.arguments = b
                        switchFragment(fr)
                        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
                        item.isChecked = true
                        true
                    }
            }
    }

    // Remote config cache lifetime in seconds; no caching in developer mode.
    private fun calculateCache(): Long {
        // 3600 seconds, so a cached config is reused for up to an hour before fetch contacts the
        // server again.
        var cacheExpiration: Long = 3600
        if (firebaseRemoteConfig.info.configSettings.isDeveloperModeEnabled) {
            cacheExpiration = 0
        }

        return cacheExpiration
    }

    /**
     * For example, a press at 0 s shows the toast, and a second press at 1.5 s exits. A second
     * press at 2.5 s comes after the reset, so it shows the toast again.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            exit()
            return
        }

        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, R.string.press_twice_to_exit, Toast.LENGTH_SHORT).show()

        // The flag reset runs on a Handler tied to the main thread's looper, so it changes the
        // flag on the same thread as the back presses.
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

    private fun exit() {
        // Starts the launcher's home screen instead of finishing, so this activity stays in the
        // background with its fragment state.
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(startMain)
    }
}
