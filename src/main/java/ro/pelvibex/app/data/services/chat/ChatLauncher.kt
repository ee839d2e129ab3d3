/*
 * Builds Salesforce live chat configurations and starts chat sessions for two support flows,
 * checkout and report-a-problem. Each public launch method first turns its arguments into
 * ChatUserData values through the private factories. It then attaches those values to a Case
 * ChatEntity and to a Contact ChatEntity that links back to the Case. Finally it wraps everything
 * in a ChatConfiguration and a ChatUIConfiguration, creates a client and starts the session once
 * the client is ready. The checkout flow shows a pre-chat form with a problem pick list, while the
 * report-a-problem flow skips the pre-chat view.
 */
package ro.pelvibex.app.data.services.chat

import android.app.Activity
import android.content.Context
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.chat.ui.model.PreChatPickListField
import com.salesforce.android.chat.ui.model.QueueStyle
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ChatTypeReason
import ro.pelvibex.app.data.models.local.CheckoutProblem

/**
 * Holds no mutable state; every launch call builds its configuration afresh, so one instance can
 * be reused.
 */
class ChatLauncher {

    /**
     * Connection identifiers shared by every configuration that chatConfigurationBuilder produces.
     */
    companion object {
        private const val orgId = "YOUR_ORG_ID"

        private const val deploymentId = "YOUR_DEPLOYMENT_ID"
        private const val buttonId = "YOUR_BUTTON_ID"

        /**
         * Host passed as the fourth argument to ChatConfiguration.Builder.
         */
        private const val liveAgentPod = "d.la1-core1.sfdc-cehfhs.salesforceliveagent.com"
    }

    /**
     * Returns a new builder on each call, so the two launch flows never share user data or
     * entities.
     */
    private fun chatConfigurationBuilder() = ChatConfiguration.Builder(
        orgId,
        buttonId,
        deploymentId,
        liveAgentPod
    )

    // region - create user data
    private fun createProblemPickList(
        problems: List<CheckoutProblem>,
        context: Context
    ): PreChatPickListField {
        // The pick list is required and shown to the agent. With an empty problems list it has no
        // options but is still required.
        val pickListBuilder = PreChatPickListField.Builder().required(true).displayedToAgent(true)
        for (problem in problems) {
            // Each problem adds one option built from its name and key, in list order.
            pickListBuilder.addOption(PreChatPickListField.Option(problem.name, problem.key))
        }

        // The two string resources become the pick list's labels.
        return pickListBuilder.build(
            context.getString(R.string.label_choose_a_problem),
            context.getString(R.string.label_selected_problem)
        )
    }

    /**
     * Each factory wraps one value under a fixed label, with true and an empty array as the
     * remaining arguments. The returned object is later both listed as chat user data and attached
     * to an entity field.
     */
    private fun createEmailUserData(email: String): ChatUserData {
        return ChatUserData("Email", email, true, arrayOf())
    }

    private fun createNameUserData(fullName: String): ChatUserData {
        return ChatUserData("Name", fullName, true, arrayOf())
    }
    private fun createOrderNumberUserData(orderNumber: String): ChatUserData {
        return ChatUserData("Order Number", orderNumber, true, arrayOf())
    }
    private fun createOriginUserData(origin: String): ChatUserData {
        return ChatUserData("Case Origin", origin, true, arrayOf())
    }

    /**
     * A null phone is passed through as is, so a Phone entry is still created, just with no value.
     */
    private fun createPhoneUserData(phone: String?): ChatUserData {
        return ChatUserData("Phone", phone, true, arrayOf())
    }

    /**
     * Both launch flows use this same fixed value, so changing it changes the RecordTypeId written
     * on every Case these chats create.
     */
    private fun createCaseRecordTypeUserData(): ChatUserData {
        return ChatUserData(
            "Case Record Type",
            "01209000000NDD7AAO",
            true,
            arrayOf()
        ) //The RecordType on the Case
    }

    /**
     * Reason and Type are both read from the same ChatTypeReason, so they always travel together.
     */
    private fun createReasonUserData(chatType: ChatTypeReason): ChatUserData {
        return ChatUserData("Reason", chatType.reason, true, arrayOf())
    }

    private fun createTypeUserData(chatType: ChatTypeReason): ChatUserData {
        return ChatUserData("Type", chatType.type, true, arrayOf())
    }

    // endregion

    // region - create chat configuration

    /**
     * Launches a chat with a pre-chat pick list of the given checkout problems.
     */
    fun launchChatForCheckout(
        activity: Activity, fullName: String,
        email: String, phone: String?,
        problems: List<CheckoutProblem>
    ) {
        // The pick list is used twice: as chat user data and as the value of the Case's
        // Select_a_problem__c field.
        val problem = createProblemPickList(problems, activity)
        val name = createNameUserData(fullName)
        // These locals shadow the email and phone parameters, so from here on those names refer to
        // ChatUserData.
        val email = createEmailUserData(email)
        val phone = createPhoneUserData(phone)

        // This origin text separates checkout chats from report-a-problem chats in the Case Origin
        // field.
        val originData = createOriginUserData("Chat Checkout")
        val caseRecordTypeData = createCaseRecordTypeUserData()

        // The Case is built first because the Contact entity below links to it through ContactId.
        // On the Case, no field has doFind set, so all of its fields are written on creation. On
        // the Contact, only Email has doFind with exact match, so an existing Contact is looked up
        // by email; otherwise one is created with name, email and phone.
        val caseChatEntity = ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("Case") // This is the parent object
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(false)
                    .doCreate(true)
                    .build("Origin", originData)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(false)
                    .doCreate(true)
                    .build("RecordTypeId", caseRecordTypeData)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("Select_a_problem__c", problem)
            )
            .build("Case") // This is the Label for the Case

        //The Contact ChatEntity needs to be linked back up to the "Case" ChatEntity created earlier
        val contactChatEntity = ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("Contact") // This is the object which needs the transcript attached.
            .linkToAnotherSalesforceObject( //The second ChatEntity that needs to be linked to
                caseChatEntity,
                "ContactId"
            ) //This is the ChatEntity Field on Contact that will be used to link the two together
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(false)
                    .doCreate(true)
                    .build("LastName", name)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(true)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("Email", email)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(false)
                    .doCreate(true)
                    .build("Phone", phone)
            )
            .build("Contact") //This is the Label for the Contact

        // All six user data objects attached to entity fields are also listed here, so the agent
        // sees the same values that are written to the records.
        val configuration = chatConfigurationBuilder()
            .chatUserData(
                problem,
                name,
                email,
                phone,
                caseRecordTypeData,
                originData
            )
            .chatEntities(caseChatEntity, contactChatEntity)
            .build()

        // The pre-chat view stays on here, so the user must pick a problem before the chat starts.
        // The queue shows the estimated wait, the chat opens unminimized, and background
        // notifications are allowed.
        val configBuilder = ChatUIConfiguration
            .Builder()
            .chatConfiguration(configuration)
            .queueStyle(QueueStyle.EstimatedWaitTime)
            .defaultToMinimized(false)
            .allowBackgroundNotifications(true)

        // createClient delivers the client through a callback; the session starts only inside
        // onResult, using the same activity, and the first callback argument is unused.
        ChatUI.configure(configBuilder.build()).createClient(activity)
            .onResult { _, chatUIClient ->
                chatUIClient.startChatSession(activity)
            }
    }

    /**
     * Launches a chat about a problem with the given order, skipping the pre-chat view.
     */
    fun launchChatForReportAProblem(
        activity: Activity, fullName: String,
        email: String, phone: String?,
        orderNumber: String,
        chatType: ChatTypeReason
    ) {
        // As in the checkout flow, these locals shadow the parameters of the same names from here
        // on.
        val name = createNameUserData(fullName)
        val email = createEmailUserData(email)
        val phone = createPhoneUserData(phone)
        // The order number goes to the Case's Order_Number__c field.
        val orderNumber = createOrderNumberUserData(orderNumber)
        // Type and reason come from the same chatType and are written to the Case's Type and
        // Coding_Reason_2__c fields.
        val type = createTypeUserData(chatType)
        val reason = createReasonUserData(chatType)
        // This origin value marks the Case as created from the report-a-problem chat.
        val originData = createOriginUserData("Chat Report a Problem")
        val caseRecordTypeData = createCaseRecordTypeUserData()

        // The Case has five fields, all with doFind off and doCreate on. There is no pick list
        // here; order number, type and reason are supplied directly. The Contact is built and
        // linked exactly as in the checkout flow, matched by email.
        val caseChatEntity = ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("Case") // This is the parent object
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("Origin", originData)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(false)
                    .doCreate(true)
                    .build("RecordTypeId", caseRecordTypeData)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("Order_Number__c", orderNumber)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("Type", type)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("Coding_Reason_2__c", reason)
            )
            .build("Case") // This is the Label for the Case

        //The Contact ChatEntity needs to be linked back up to the "Case" ChatEntity created earlier
        val contactChatEntity = ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("Contact") // This is the object which needs the transcript attached.
            .linkToAnotherSalesforceObject( //The second ChatEntity that needs to be linked to
                caseChatEntity,
                "ContactId"
            ) //This is the ChatEntity Field on Contact that will be used to link the two together
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(false)
                    .doCreate(true)
                    .build("LastName", name)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(true)
                    .isExactMatch(true)
                    .doCreate(true)
                    .build("Email", email)
            )
            .addChatEntityField(
                ChatEntityField.Builder()
                    .doFind(false)
                    .isExactMatch(false)
                    .doCreate(true)
                    .build("Phone", phone)
            )
            .build("Contact") //This is the Label for the Contact

        // All eight user data objects used on the two entities are listed, so nothing written to
        // the records is hidden from the agent.
        val configuration = chatConfigurationBuilder()
            .chatUserData(
                name,
                email,
                phone,
                orderNumber,
                type,
                reason,
                originData,
                caseRecordTypeData
            )
            .chatEntities(caseChatEntity, contactChatEntity)
            .build()

        // The pre-chat view is disabled because every value is already supplied and no pick list
        // needs input, so the chat opens straight away.
        val configBuilder = ChatUIConfiguration
            .Builder()
            .disablePreChatView(true)
            .chatConfiguration(configuration)
            .queueStyle(QueueStyle.EstimatedWaitTime)
            .defaultToMinimized(false)
            .allowBackgroundNotifications(true)

        // Same start sequence as checkout: the session begins only after the client is delivered
        // to onResult.
        ChatUI.configure(configBuilder.build()).createClient(activity)
            .onResult { _, chatUIClient ->
                chatUIClient.startChatSession(activity)
            }
    }

    // endregion
}
