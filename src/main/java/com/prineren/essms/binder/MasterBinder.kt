/*
 * Holds the picklists that the page contracts show (session, stream, class, section, subject,
 * group, student, referred-by and diary topic), together with the user's current pick at each
 * level. A caller first stores its picks through the setters, then calls a fetch method. The fetch
 * checks that the earlier picks it needs are set, builds a BinderParams from them and the school
 * id, and passes a callback to the repository. On success the callback clears the matching list,
 * puts a fixed default item at index 0, appends the returned items in order and posts Success to
 * the caller's LiveData; on failure it posts Error and leaves the list untouched. The list and
 * placeholder getters read these shared lists directly, and several fetches write into the same
 * list, so a list holds whatever the last successful fetch for it returned.
 */
package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData

import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderItem
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.appController.AppControllerContract
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

/**
 * One object serves all five page contracts, so every list and selected id is shared among them: a
 * value stored through any contract's setter is the value every other contract's fetch reads.
 */
internal class MasterBinder :
    AcademicBinderPageContract,
    MasterBinderPageContract,
    OnlineClassBinderPageContract,
    AttendanceBinderPageContract,
    DiaryBinderPageContract {

    /**
     * Built once per binder from MasterBinderDataContract.get(); each fetch below goes through it
     * and gets its result only through the ApiResponseCallBack it passes in.
     */
    private val repository = MasterBinderRepository(
        MasterBinderDataContract.get()
    )

    /**
     * Read once, when the binder is constructed, so later changes to the user info are not seen by
     * this instance. It may be null and is passed as-is into every BinderParams except the
     * diary-topic request.
     */
    private val schoolId: String? = AppControllerContract.get().userInfo().schoolID

    /**
     * Once fetched, each of these lists holds a fixed default item followed by the server items,
     * so three returned sessions give a list of size four. Before the first successful fetch the
     * list is empty.
     */
    private val sessions: MutableList<BinderItem> = mutableListOf()
    /**
     * Refilled by both getStreams and getOnlineClassStreams; the contents come from whichever of
     * the two succeeded last.
     */
    private val streams: MutableList<BinderItem> = mutableListOf()
    /**
     * Refilled by getClasses, getOnlineClassClasses and getAttendanceClasses; the contents reflect
     * the last of these to succeed.
     */
    private val classes: MutableList<BinderItem> = mutableListOf()
    /**
     * Refilled by getSections, getOnlineClassSections and getAttendanceSections; the contents
     * reflect the last of these to succeed.
     */
    private val sections: MutableList<BinderItem> = mutableListOf()
    /**
     * Five fetches refill this list (for diary, by section, by student, user-wise, by group) and
     * three getters expose it. Its contents reflect only the most recent successful subject fetch
     * of any kind.
     */
    private val subjects: MutableList<BinderItem> = mutableListOf()

    /**
     * Filled by both getGroups and getOnlineClassGroups, and read by both groupsList and
     * onlineGroupsList, so the two group pickers always show the same items.
     */
    private val groups = mutableListOf<BinderItem>()
    /**
     * Only getReferredBy fills this list; nothing else in the binder writes it.
     */
    private val referredBy = mutableListOf<BinderItem>()
    /**
     * Only getStudents fills this list. getSubjectByStudent neither reads nor writes it.
     */
    private val students = mutableListOf<BinderItem>()

    /**
     * Unlike the other lists, this one starts with BinderItem.diaryTopicBinder as its index-0
     * item.
     */
    private val diaryTopics = mutableListOf<BinderItem>()

    /**
     * The selected ids change only through the setters below. Fetch methods read them but never
     * write them, and no setter clears another, so changing the session leaves the stream, class
     * and section picks as they were.
     */
    private var selectedSessionId: String? = null
    private var selectedStreamId: String? = null
    private var selectedClassId: String? = null
    private var selectedSectionId: String? = null
    /**
     * Backs both the subject pair and the subject-by-group pair of getters and setters. The
     * online-class fetches ignore it and take their subjectId as an argument.
     */
    private var selectedSubjectId: String? = null
    /**
     * Stored and returned only; no fetch in this binder reads it.
     */
    private var selectedStudentId: String? = null
    /**
     * Backs both the group pair and the online-group pair of getters and setters.
     * getSubjectsByGroup refuses to run while it is null.
     */
    private var selectedGroupId: String? = null
    private var selectedReferredById: String? = null
    private var selectedDiaryTopicId: String? = null

    /**
     * The list getters return the backing mutable lists themselves behind the read-only List type,
     * not copies, so a held reference sees later refills. They are never null here even though the
     * type allows it.
     */
    override val sessionsList: List<BinderItem>?
        get() = sessions

    override val streamsList: List<BinderItem>?
        get() = streams

    override val classesList: List<BinderItem>?
        get() = classes

    override val sectionsList: List<BinderItem>?
        get() = sections

    override val subjectsList: List<BinderItem>?
        get() = subjects

    override val diaryTopicsList: List<BinderItem>
        get() = diaryTopics

    /**
     * Holds the default student item plus the items from the last successful getStudents.
     */
    override val studentsList: List<BinderItem>?
        get() = students

    /**
     * getter is same of subjectsList
     */
    override val subjectByStudentIdsList: List<BinderItem>?
        get() = subjects

    override val groupsList: List<BinderItem>?
        get() = groups

    /**
     * Each placeholder returns the name of the list's first item. After a successful fetch that is
     * the default item added at index 0; before any fetch the list is empty, so orEmpty yields an
     * empty string.
     */
    override val sessionsPlaceholder: String
        get() = sessions.firstOrNull()?.name.orEmpty()

    override val streamsPlaceholder: String
        get() = streams.firstOrNull()?.name.orEmpty()

    override val classesPlaceholder: String
        get() = classes.firstOrNull()?.name.orEmpty()

    override val sectionsPlaceholder: String
        get() = sections.firstOrNull()?.name.orEmpty()

    override val subjectsPlaceholder: String
        get() = subjects.firstOrNull()?.name.orEmpty()

    override val groupsPlaceholder: String
        get() = groups.firstOrNull()?.name.orEmpty()

    override val studentsPlaceholder: String
        get() = students.firstOrNull()?.name.orEmpty()

    override val referredByList: List<BinderItem>?
        get() = referredBy

    override val referredByPlaceholder: String
        get() = referredBy.firstOrNull()?.name.orEmpty()

    /**
     * getter is same of subjectsList
     */
    override val subjectsByGroupList: List<BinderItem>?
        get() = subjects

    /**
     * Reads the same list as subjectsPlaceholder, so both always return the same text.
     */
    override val subjectByGroupPlaceholder: String
        get() = subjects.firstOrNull()?.name.orEmpty()

    /**
     * getter is same of groupsList
     */
    override val onlineGroupsList: List<BinderItem>?
        get() = groups

    /**
     * Reads the same list as groupsPlaceholder, so both always return the same text.
     */
    override val onlineClassGroupPlaceholder: String
        get() = groups.firstOrNull()?.name.orEmpty()

    /**
     * After a successful getDiaryTopics this is the name of BinderItem.diaryTopicBinder.
     */
    override val diaryTopicPlaceholder: String
        get() = diaryTopics.firstOrNull()?.name.orEmpty()

    /**
     * Has no prerequisites, because sessions are the top level and need only the school id.
     * Loading is posted before the request starts.
     */
    override fun getSessions(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)

        val params: BinderParams = BinderParams(
            schoolId = schoolId
        )
        repository.getSessions(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                // The list is cleared first so that repeated calls do not pile up items. Adding
                // the default before the server items keeps it at index 0, which is where the
                // placeholder reads.
                sessions.clear()
                sessions.add(BinderItem.defaultSessionBinder)
                // A null or empty response still ends in Success, with the list holding only the
                // default item (size 1).
                if (response != null && response.binderList.isNotEmpty()) {
                    // map serves only to visit each item; the items are appended in server order
                    // and the list that map returns is discarded.
                    response.binderList.map {
                        sessions.add(it)
                    }
                }
                // Success is posted only after the list is rebuilt, so an observer that reacts to
                // it reads the new contents.
                stateMachine.postValue(DataFetchState.Success)
            }

            // The list is not cleared here, so the getters keep returning the data from the last
            // successful fetch.
            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * Needs a session. The check comes before Loading, so a missing session posts only
     * sessionError and no request is made.
     */
    override fun getStreams(stateMachine: MutableLiveData<DataFetchState>) {
        if (selectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)

        val params: BinderParams = BinderParams(
            schoolId = schoolId,
            sessionId = selectedSessionId
        )
        repository.getStreams(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                streams.clear()
                streams.add(BinderItem.defaultStreamBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        streams.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * The checks run in order, session then stream. If both are missing, only sessionError is
     * reported.
     */
    override fun getClasses(stateMachine: MutableLiveData<DataFetchState>) {
        if (selectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (selectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)

        val params: BinderParams = BinderParams(
            schoolId = schoolId,
            sessionId = selectedSessionId,
            streamId = selectedStreamId
        )
        repository.getClasses(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                classes.clear()
                // Writes the same classes list that the online-class and attendance class fetches
                // also fill.
                classes.add(BinderItem.defaultClassBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        classes.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * The selections are copied into locals before the null checks, so the params are built from
     * the checked values. This method posts no Loading, so the observer moves from its earlier
     * state straight to Success or Error.
     */
    override fun getSections(stateMachine: MutableLiveData<DataFetchState>) {
        val sessionId = selectedSessionId
        if (sessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        val streamId = selectedStreamId
        if (streamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        val classId = selectedClassId
        if (classId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }
        val params: BinderParams = BinderParams(
            schoolId = schoolId,
            sessionId = sessionId,
            streamId = streamId,
            classId = classId
        )
        repository.getSections(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                sections.clear()
                sections.add(BinderItem.defaultSectionBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        sections.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * Needs session, stream, class and section, checked in that order. The first missing one
     * decides which error is posted.
     */
    override fun getSubjectsForDiary(stateMachine: MutableLiveData<DataFetchState>) {
        val sessionId = selectedSessionId
        if (sessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        val streamId = selectedStreamId
        if (streamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        val classId = selectedClassId
        if (classId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }
        val sectionId = selectedSectionId
        if (sectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sectionError))
            return
        }

        val params: BinderParams = BinderParams(
            schoolId = schoolId,
            sessionId = sessionId,
            streamId = streamId,
            classId = classId,
            sectionId = sectionId
        )
        // Loading is posted only after every check has passed and the params are built.
        stateMachine.postValue(DataFetchState.Loading)
        repository.getSubjectsForDiary(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                subjects.clear()
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        subjects.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * Same checks and params as getSubjectsForDiary but calls repository.getSubjects. Both
     * overwrite the same subjects list.
     */
    override fun getSubjects(stateMachine: MutableLiveData<DataFetchState>) {
        val sessionId = selectedSessionId
        if (sessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        val streamId = selectedStreamId
        if (streamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        val classId = selectedClassId
        if (classId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }
        val sectionId = selectedSectionId
        if (sectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sectionError))
            return
        }

        val params: BinderParams = BinderParams(
            schoolId = schoolId,
            sessionId = sessionId,
            streamId = streamId,
            classId = classId,
            sectionId = sectionId
        )
        stateMachine.postValue(DataFetchState.Loading)
        repository.getSubjects(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                subjects.clear()
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        subjects.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * Runs no selection checks. The student id comes from AppControllerContract at call time, not
     * from selectedStudentId.
     */
    override fun getSubjectByStudent(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        // Only the school and student ids are sent; none of the session, stream, class or section
        // picks are.
        val params = BinderParams(
            schoolId = schoolId,
            studentId = AppControllerContract.get().studentId
        )
        repository.getSubjectsByStudentId(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                subjects.clear()
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        subjects.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * Loading is posted before the checks, so a missing pick posts Loading and then Error. Because
     * postValue hands only the latest pending value to the main thread, an observer may see just
     * the Error.
     */
    override fun getUserWiseSubject(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)

        val sessionId = selectedSessionId
        if (sessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        val streamId = selectedStreamId
        if (streamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        val classId = selectedClassId
        if (classId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }
        val sectionId = selectedSectionId
        if (sectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sectionError))
            return
        }

        val params: BinderParams = BinderParams(
            schoolId = schoolId,
            sessionId = sessionId,
            streamId = streamId,
            classId = classId,
            sectionId = sectionId
        )
        repository.getUserWiseSubject(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                subjects.clear()
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        subjects.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Needs only the school id. It writes the groups list that getGroups also fills.
     */
    override fun getOnlineClassGroups(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(
            schoolId = schoolId
        )
        repository.getOnlineClassGroup(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                groups.clear()
                groups.add(BinderItem.defaultGroupBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        groups.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Same request shape and same target list as getOnlineClassGroups, but it goes through
     * repository.getGroups.
     */
    override fun getGroups(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(
            schoolId = schoolId
        )
        repository.getGroups(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                groups.clear()
                groups.add(BinderItem.defaultGroupBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        groups.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * The subjectId comes from the caller, not from selectedSubjectId. Only the session is
     * required, and the result overwrites the same streams list that getStreams fills.
     */
    override fun getOnlineClassStreams(
        subjectId: String,
        stateMachine: MutableLiveData<DataFetchState>
    ) {
        if (selectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }

        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(
            schoolId = schoolId,
            sessionId = selectedSessionId,
            subjectId = subjectId
        )

        repository.getOnlineClassStream(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                streams.clear()
                // Streams fetched by subject replace any streams loaded through getStreams.
                streams.add(BinderItem.defaultStreamBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        streams.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Needs only the school id and has no prerequisites.
     */
    override fun getReferredBy(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(
            schoolId = schoolId
        )
        repository.getReferredBy(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                referredBy.clear()
                referredBy.add(BinderItem.defaultReferredByBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        referredBy.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * All four picks are checked before Loading is posted. The params then read the fields again
     * rather than local copies.
     */
    override fun getStudents(stateMachine: MutableLiveData<DataFetchState>) {
        if (selectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (selectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        if (selectedClassId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }
        if (selectedSectionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sectionError))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(
            schoolId = schoolId,
            sessionId = selectedSessionId,
            streamId = selectedStreamId,
            classId = selectedClassId,
            sectionId = selectedSectionId
        )
        repository.getStudents(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                students.clear()
                students.add(BinderItem.defaultStudentBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        students.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * The missing-group error is built inline with its own display text rather than taken from a
     * shared StandardizedError constant.
     */
    override fun getSubjectsByGroup(stateMachine: MutableLiveData<DataFetchState>) {
        if (selectedGroupId == null) {
            stateMachine.postValue(
                DataFetchState.Error(
                    StandardizedError(
                        displayError = "Select Group first."
                    )
                )
            )
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        // Only the school and group ids are sent, so the session, stream, class and section picks
        // do not affect this request.
        val params = BinderParams(
            schoolId = schoolId,
            groupId = selectedGroupId
        )
        repository.getSubjectByGroup(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                subjects.clear()
                // Overwrites the shared subjects list, replacing subjects loaded by section or by
                // student.
                subjects.add(BinderItem.defaultSubjectBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        subjects.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Needs session and stream. The subjectId comes from the argument, and the result overwrites
     * the shared classes list.
     */
    override fun getOnlineClassClasses(
        subjectId: String,
        stateMachine: MutableLiveData<DataFetchState>
    ) {
        if (selectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (selectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(
            schoolId = schoolId,
            sessionId = selectedSessionId,
            streamId = selectedStreamId,
            subjectId = subjectId
        )
        repository.getOnlineClassClass(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                classes.clear()
                classes.add(BinderItem.defaultClassBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        classes.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Needs session, stream and class, with the subjectId taken from the argument. Like
     * getSections, it posts no Loading before the request.
     */
    override fun getOnlineClassSections(
        subjectId: String,
        stateMachine: MutableLiveData<DataFetchState>
    ) {
        val sessionId = selectedSessionId
        if (sessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        val streamId = selectedStreamId
        if (streamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        val classId = selectedClassId
        if (classId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }

        val params: BinderParams = BinderParams(
            schoolId = schoolId,
            sessionId = sessionId,
            streamId = streamId,
            classId = classId,
            subjectId = subjectId
        )
        repository.getOnlineClassSection(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                sections.clear()
                sections.add(BinderItem.defaultSectionBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        sections.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Same prerequisites and params as getClasses, but it calls the attendance endpoint. The
     * result still goes into the shared classes list.
     */
    override fun getAttendanceClasses(stateMachine: MutableLiveData<DataFetchState>) {
        if (selectedSessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        if (selectedStreamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        stateMachine.postValue(DataFetchState.Loading)
        val params = BinderParams(
            schoolId = schoolId,
            sessionId = selectedSessionId,
            streamId = selectedStreamId
        )
        repository.getAttendanceClasses(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                classes.clear()
                classes.add(BinderItem.defaultClassBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        classes.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Same checks and params as getSections, but it calls the attendance endpoint. It posts no
     * Loading and overwrites the shared sections list.
     */
    override fun getAttendanceSections(stateMachine: MutableLiveData<DataFetchState>) {
        val sessionId = selectedSessionId
        if (sessionId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sessionError))
            return
        }
        val streamId = selectedStreamId
        if (streamId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.streamError))
            return
        }
        val classId = selectedClassId
        if (classId == null) {
            stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))
            return
        }

        val params: BinderParams = BinderParams(
            schoolId = schoolId,
            sessionId = sessionId,
            streamId = streamId,
            classId = classId
        )
        repository.getAttendanceSections(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                sections.clear()
                sections.add(BinderItem.defaultSectionBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        sections.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Has no prerequisites and reads no selection. It is the only fetch that fills diaryTopics.
     */
    override fun getDiaryTopics(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        // Diary topics are requested without a school id.
        val params = BinderParams(
            schoolId = null
        )
        repository.getDiaryTopics(params, object : ApiResponseCallBack<BinderApiModel> {
            override fun onSuccess(response: BinderApiModel?) {
                diaryTopics.clear()
                // Puts diaryTopicBinder at index 0, which diaryTopicPlaceholder then reads.
                diaryTopics.add(BinderItem.diaryTopicBinder)
                if (response != null && response.binderList.isNotEmpty()) {
                    response.binderList.map {
                        diaryTopics.add(it)
                    }
                }
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }

    /**
     * The selection getters return the last value stored through the matching setter, or null if
     * none was stored.
     */
    override fun getSelectedSessionId(): String? {
        return selectedSessionId
    }

    override fun getSelectedStreamId(): String? {
        return selectedStreamId
    }

    override fun getSelectedClassId(): String? {
        return selectedClassId
    }

    override fun getSelectedSectionId(): String? {
        return selectedSectionId
    }

    override fun getSelectedSubjectId(): String? {
        return selectedSubjectId
    }

    override fun getSelectedGroupId(): String? {
        return selectedGroupId
    }

    /**
     * Returns the same field as getSelectedGroupId.
     */
    override fun getSelectedOnlineGroupId(): String? {
        return selectedGroupId
    }

    override fun getSelectedDiaryTopicId(): String? {
        return selectedDiaryTopicId
    }

    override fun getSelectedReferredById(): String? {
        return selectedReferredById
    }

    /**
     * Returns the same field as getSelectedSubjectId.
     */
    override fun getSelectedSubjectByGroupId(): String? {
        return selectedSubjectId
    }

    override fun getSelectedStudentId(): String? {
        return selectedStudentId
    }

    /**
     * Stores the value without clearing the stream, class or section picks. Passing null makes
     * every session-dependent fetch post sessionError.
     */
    override fun setSelectedSessionId(sessionId: String?) {
        selectedSessionId = sessionId
    }

    override fun setSelectedSubjectId(subjectId: String?) {
        selectedSubjectId = subjectId
    }

    override fun setSelectedGroupId(groupId: String?) {
        selectedGroupId = groupId
    }

    /**
     * Writes the same field as setSelectedGroupId, so the last of the two calls wins.
     */
    override fun setSelectedOnlineGroupId(groupId: String?) {
        selectedGroupId = groupId
    }

    override fun setSelectedStreamId(streamId: String?) {
        selectedStreamId = streamId
    }

    override fun setSelectedDiaryTopicId(topicId: String?) {
        selectedDiaryTopicId = topicId
    }

    override fun setSelectedReferredById(referredById: String?) {
        selectedReferredById = referredById
    }

    override fun setSelectedClassId(classId: String?) {
        selectedClassId = classId
    }

    override fun setSelectedSectionId(sectionId: String?) {
        selectedSectionId = sectionId
    }

    /**
     * Writes the same field as setSelectedSubjectId, so the last of the two calls wins.
     */
    override fun setSelectedSubjectByGroupId(subjectId: String?) {
        selectedSubjectId = subjectId
    }

    /**
     * The value is only returned by getSelectedStudentId. getSubjectByStudent takes its student id
     * from AppControllerContract instead.
     */
    override fun setSelectedStudentId(studentId: String?) {
        selectedStudentId = studentId
    }
}
