/*
 * Lets the user register an RFID card by entering a name and a tag id, which can also be filled by
 * scanning an NFC tag. Two LiveData streams from the view model drive the UI: network state
 * toggles the offline indicator and the inputs, and the add operation moves the screen through
 * loading, success and error states, closing it on success. While the activity is resumed, NFC
 * foreground dispatch sends tag intents back to this same instance through onNewIntent. There, the
 * tag id bytes become colon-separated hex text in the tag field.
 */
package com.obsavik.screen.profile.rfid.add

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.obsavik.R
import com.obsavik.api.RfidCard
import com.obsavik.common.toast
import com.obsavik.handleErrors
import com.obsavik.screen.BaseActivity
import com.obsavik.screen.EditOp
import com.obsavik.screen.addRfidCardScreenViewModelFactory
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AddRfidCardScreen : BaseActivity() {

    private val viewModel: AddRfidCardScreenViewModel by viewModels { addRfidCardScreenViewModelFactory }
    /**
     * Starts true until the first network state arrives, then mirrors it and gates the add
     * button's click handler.
     */
    private var isConnected = true

    private lateinit var vToolbar: Toolbar
    private lateinit var vOfflineIndicator: View
    private lateinit var vNameContainer: TextInputLayout
    private lateinit var vName: TextInputEditText
    private lateinit var vTagContainer: TextInputLayout
    private lateinit var vTag: TextInputEditText
    private lateinit var vAddCard: Button
    private lateinit var vLoader: ProgressBar

    /**
     * Checks both fields before deciding, so both error messages can show at once, and clears
     * stale errors on valid fields. It returns null if either trimmed value is blank, otherwise a
     * card built from the trimmed name and tag.
     */
    private fun captureAddViewState(): RfidCard? {
        val name = vName.text?.toString().orEmpty().trim()
        var isFormInvalid = name.isBlank()
        if (isFormInvalid) {
            vNameContainer.error = getString(R.string.error_mandatory_field)
        } else {
            vNameContainer.error = null
        }

        val tag = vTag.text?.toString().orEmpty().trim()
        if (tag.isBlank()) {
            vTagContainer.error = getString(R.string.error_mandatory_field)
            isFormInvalid = true
        } else {
            vTagContainer.error = null
        }

        if (isFormInvalid) {
            return null
        }

        return RfidCard(name, tag)
    }

    private fun enableInputs(shouldEnabled: Boolean) {
        vName.isEnabled = shouldEnabled
        vTag.isEnabled = shouldEnabled
        vAddCard.isEnabled = shouldEnabled
    }

    private fun onAddNewCard() {
        // A null result means validation failed and the field errors are already shown, so nothing
        // is sent.
        val newCard = captureAddViewState() ?: return
        if (!isConnected) {
            toast(getString(R.string.error_connection))
        }
        viewModel.addCard(newCard)
    }

    /**
     * Stays null on devices without NFC, which hides the scan menu and skips foreground dispatch.
     */
    private var nfcAdapter: NfcAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_rfid_card_screen)

        vToolbar = findViewById(R.id.toolbar)
        vOfflineIndicator = findViewById(R.id.offline_indicator)
        vNameContainer = findViewById(R.id.name_container)
        vName = findViewById(R.id.name)
        vTagContainer = findViewById(R.id.tag_container)
        vTag = findViewById(R.id.tag)
        vAddCard = findViewById(R.id.add_card)
        vLoader = findViewById(R.id.loader)

        setSupportActionBar(vToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        viewModel.networkState.observe(this) { isAvailable ->
            isConnected = isAvailable

            vOfflineIndicator.visibility = when (isAvailable) {
                true -> View.GONE
                false -> View.VISIBLE
            }

            // Inputs are enabled only while online, so the form cannot be edited offline.
            enableInputs(isAvailable)
        }

        // Loading hides the button behind the progress bar and locks the inputs; every other state
        // restores them.
        viewModel.addCard.observe(this) { op ->
            when (op) {
                is EditOp.Loading -> {
                    enableInputs(false)
                    vLoader.visibility = View.VISIBLE
                    vAddCard.visibility = View.GONE
                }
                is EditOp.Finished -> {
                    enableInputs(true)
                    vLoader.visibility = View.GONE
                    vAddCard.visibility = View.VISIBLE
                    vName.setText("")
                    vTag.setText("")
                    toast(getString(R.string.rfid_card_added))
                    finish()
                }
                is EditOp.Error -> {
                    enableInputs(true)
                    vLoader.visibility = View.GONE
                    vAddCard.visibility = View.VISIBLE
                    // A taken tag gets its own message, and any other error code goes to the
                    // shared handleErrors on the toolbar.
                    if (op.code == "rfid_tag_taken") {
                        toast(getString(R.string.rfid_cards_add_already_exist))
                    } else {
                        vToolbar.handleErrors(op)
                    }
                }
                else -> {
                    enableInputs(true)
                    vLoader.visibility = View.GONE
                    vAddCard.visibility = View.VISIBLE
                }
            }
        }

        vAddCard.setOnClickListener {
            if (isConnected) {
                onAddNewCard()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true still shows the (empty) menu when there is no NFC adapter.
        if (nfcAdapter != null) {
            menuInflater.inflate(R.menu.add_rfid_card_menu, menu)
        }
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents without an action, such as a plain relaunch, are ignored rather than reported as
        // a missing id.
        if (intent?.action.isNullOrBlank()) return

        val tag: ByteArray? = when (intent?.action) {
            NfcAdapter.ACTION_NDEF_DISCOVERED, NfcAdapter.ACTION_TAG_DISCOVERED, NfcAdapter.ACTION_TECH_DISCOVERED -> {
                // The id is the tag's hardware identifier from the Tag extra, not data read from
                // an NDEF message.
                val tag = intent?.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
                tag?.id
            }
            else -> null
        }

        if (tag != null) {
            vTag.setText(tag.toHexString())
        } else {
            toast("Error. Missing Id")
        }
    }

    /**
     * Masking with 0xff turns signed bytes into 0..255 before hex conversion, and single digits
     * are zero-padded. For bytes 0x04 and -94, -94 and 0xff = 162 = "a2", and 4 gives "4" padded
     * to "04", so the result is "04:a2".
     */
    private fun ByteArray.toHexString(): String {
        return joinToString(":") {
            var n = (it.toInt() and 0xff).toString(16)
            if (n.length == 1) {
                n = "0$n"
            }
            n
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.scan_rfid_card -> {
                if (nfcAdapter != null) {
                    // The menu item only prompts the user; the actual read arrives through
                    // foreground dispatch into onNewIntent.
                    toast("Try scanning RFID card")
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Foreground dispatch must be turned off before the activity leaves the foreground,
        // pairing with the enable in onResume.
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()
        if (nfcAdapter != null) {
            // SINGLE_TOP makes the scan intent reach this running instance via onNewIntent instead
            // of starting a new activity.
            val intent = Intent(this, AddRfidCardScreen::class.java)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            // FLAG_MUTABLE lets the system add the tag extras to the pending intent. In the tech
            // list, the inner array means a tag must report both Ndef and NdefFormatable to match
            // by technology.
            nfcAdapter?.enableForegroundDispatch(this,
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE),
                arrayOf(
                    IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                    IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                    IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
                ),
                arrayOf(
                    arrayOf(Ndef::class.java.name, NdefFormatable::class.java.name)
                )
            )
        }
    }
}
