/*
 * Fills the inherited static text fields with English strings for login, menus, clan, trade,
 * inventory and stat screens, writing each named field on every call of loadStrings. raceNames and
 * mentorNames are set to a default first and then replaced when GameUtils.menuIndex is 7, so that
 * value must be set before loadStrings runs for the alternate names to appear. The text comes in
 * three shapes: plain strings, strings with \n breaks that split one label over several lines, and
 * arrays or edge-spaced fragments whose parts are indexed or joined to other text.
 */
package app.entity;

import app.canvas.GameUtils;

public class LocalizedStrings extends BaseResources {
    /**
     * Until this runs, the fields hold whatever BaseResources gives them. Calling it again assigns
     * new array objects, so any reference taken earlier to one of the arrays keeps pointing at the
     * old copy.
     */
    public static void loadStrings() {
        maintenanceNotice = "Function in maintenance.";
        confirmPickItem = "Are you sure you want to pick this item ?";
        luckyNumberWin = "Congratulations ,you have won lucky number";
        levelLabel = "level";
        resultsLuckyNumber = "Results lucky number";
        luckyNumberLabel = "Lucky number";
        notificationTitle = "Notification";
        autoReborn = "Auto reborn";
        autoFunction = "Auto function";
        fusionForeverConfirm = "Are you sure you fusion forever with your disciple? You will lost your disciple, all disciple's power will convert to your potential.";
        fusionForeverTitle = "Fusion dance forever";
        fusionDanceTitle = "Fusion dance";
        receiveGem = "Receive gem";
        pleaseEnterCompleteInfo = "Please enter complete information";
        continueLabel = "Continue";
        goHome = "Go home";
        statusLabel = "Status";
        attackLabel = "Attack";
        protectLabel = "Protect";
        followLabel = "Follow";
        discipleLabel = "Disciple";
        goToLabel = "Go to";
        serverOffline = "Connection lost. Please try again later";
        // The \n splits each graphics-quality label across two lines. The plain highLabel,
        // mediumLabel and lowLabel further down are separate one-line fields.
        lowGraphics = "Low\ngraphics";
        highGraphics = "High\ngraphics";
        mediumGraphics = "Medium\ngraphics";
        downloadLabel = "Download";
        cancelLabel = "Cancel";
        playGame = "Play game";
        pleaseDownloadData = "Please download data to play";
        notHaveAccount = "Not have account";
        abracadabra = "Abracadabra...";
        congratulationsDear = "Congratulations my dear";
        betterLuckDear = "Better luck next time my dear";
        confirmGoToFuture = "Do you want go to future now with 1 gem ?";
        speedUp = "Speed up";
        remainLabel = "Remain";
        turnOnAnalog = "Turn on analog";
        turnOffAnalog = "Turn off analog";
        analogLabel = "Analog";
        // Ends with a space, like loadingLabel and downloadingLabel, so text placed right after it
        // needs no separator of its own.
        inventoryPasswordLabel = "Inventory Password ";
        enterSecurityPassword = "Enter Security password";
        securityPasswordRule = "Security password must be 6 number.";
        registerPromptInfo = "Please enter your number phone or email ,then enter your password to create new account";
        loseAccountWarning = "You will lost your account forever if you change to another account,do you agree ?";
        registerProtectAccount = "Register to protect account";
        mustFinishMissionRecharge = "You must finish the mission find 6 star dragon ball to recharge";
        forumAndBuyGems = "Forum and Buy more gems";
        topUpGems = "Buy more gems";
        noItemsToBuy = "No items to buy";
        holdUpMore = "Hold up to get more";
        holdDownMore = "Hold down to get more";
        pageLabel = "Page";
        upTop = "Up top";
        quaintly = "Quaintly";
        // Each consign action has a two-line form with \n and a one-line form in the matching
        // Short field. Changing one text does not change the other.
        consignByGem = "Consign by\ngem";
        consignByGold = "Consign by\ngold";
        consignByGemShort = "Consign by gem";
        consignByGoldShort = "Consign by gold";
        cancelConsign = "Cancel\nconsign";
        getMoney = "Get\nmoney";
        soldLabel = "Sold";
        sellingLabel = "Selling";
        consignLabel = "Consign";
        soundOff = "Sound off";
        soundOn = "Sound on";
        noEnemy = "No enemy";
        selectServer = "Select server";
        rankLabel = "Rank";
        activePoint = "Active point";
        registeringLabel = "Registering";
        sendingMessage = "Sending message..";
        sentMessageWait = "Sent message, please wait for confirmed message.";
        messageNotDelivered = "Message can not be delivered. Please check your account and restart game.";
        userForDisciple = "User for\ndisciple";
        messageDelivered = "Message delivered";
        cannotSendMessage = "Can not send message";
        predictedMessageSent = "Congratulation, you have just send predicted message successfully.";
        messageSendFailed = "Message sending failed.";
        passwordLengthRule = "Password must be 6 characters length.";
        privatePasswordNumberOnly = "Enter number for private password only.";
        enterPrivatePassword = "Enter private password";
        selectAccount = "Select account";
        // Prefix and suffix are kept apart so other text can sit between them. The prefix's
        // trailing space and the suffix's leading space provide the spacing on both sides.
        alreadyPlayedPrefix = "Did you already play and own a Dragon Ball Online's account at server ";
        beforeSuffix = " before ?";
        noEmailOrPhone = "You didn't enter you email or phone number.";
        noPasswordEntered = "You didn't enter password";
        accountNameTooShort = "Account name must be longer than 5 character";
        phoneInvalid = "Phone number is invalid. Please enter like these following form: 0912345678 or 84918765432";
        emailInvalid = "Email is invalid. Please enter like these following form: yournamehere@yahoo.com or yournamehere@gmail.com";
        registerNewAccount = "Register\nnew\naccount";
        selectServerLine = "Select\nserver";
        forgetPassword = "Forget pwd";
        passwordLabel = "Password";
        // Two lines of one message are stored as array entries rather than joined with \n.
        noAccountPrompt = new String[]{"Didn't have account? Please", "choose register menu."};
        messageLabel = "Message";
        // The second entry is blank, giving a two-slot array that holds one line of text, the same
        // shape as the tab titles below.
        messageArray = new String[]{"Message", ""};
        noMessage = "No message";
        cancelProtectionConfirm = "Do you want to cancel account protection function ?";
        recoverAccountInfo = "Please check your account information carefully to recover account, in case forgot password\n";
        phoneNumberLabel = "Phone number";
        emailLabel = "Email";
        accLabel = "Acc";
        pwdLabel = "Pwd";
        recoverPasswordSite = "To recover password, please visit website http://portal.example/matkhau";
        dragonBallTitle = "Dragon Ball";
        characterLabel = "Character";
        accountLabel = "Account";
        accountServerLabel = "Account server";
        noCharacterName = "You didn't enter character name";
        characterNameTooShort = "Character name can not too short";
        characterNameTooLong = "Character name can not longer than 15 characters";
        characterNeedRename = "Character need to change name";
        characterNameLabel = "Character name";
        logInLabel = "Log in";
        logInButton = "Log in";
        registerLabel = "Register";
        revengeLabel = "Revenge";
        waitLabel = "Wait";
        pleaseWait = "Please wait";
        connecting = "Connecting";
        loggingLabel = "Logging";
        loadingLabel = "Loading... ";
        downloadingLabel = "Downloading ";
        // selectServerAlt holds the same text as selectServer, and logInLabel and logInButton also
        // match. They are separate fields, so editing one leaves the other unchanged.
        selectServerAlt = "Select server";
        errorRestartGame = "Error! please restart game.";
        errorLabel = "Error!.";
        connectionLost = "Lost connection ";
        cannotConnectNetwork = "Can not connect, please check your GPRS/3G/Wifi connection.";
        updateLabel = "Update";
        changeZone = "Change zone";
        selectZone = "Select zone";
        websiteForum = "Website\nforum";
        serverLabel = "Server";
        planetLabel = "Planet";
        // Five tab titles. Their position is their index from 0 to 4, so inserting or moving one
        // shifts every later index.
        characterTabs = new String[]{"Inventory", "Skill", "Potential", "Info", "Equipment"};
        // Entry 0 is blank, leaving the two labels at indices 1 and 2.
        peopleHairLabels = new String[]{"", "People: ", "Hair: "};
        // Three default race names. The replacement just below also has three entries, so lookups
        // by index stay in range with either set.
        raceNames = new String[]{"Earth", "Namekian", "Saiyan"};
        // Placed after the default assignment so the alternate names win. menuIndex is read only
        // during this call, so changing it later has no effect until loadStrings runs again.
        if (GameUtils.menuIndex == 7) {
            raceNames = new String[]{"Earth dragon", "Green dragon", "Red dragon"};
        }
        // Ten action texts. Any text read by index would move if an entry were added, removed or
        // reordered ahead of it.
        actionButtons = new String[]{"Challenge", "Practice", "PK", "Add friend", "Invite clan", "Recover", "Information", "Private chat", "Invite to clan", "Block invite to clan"};
        // Two-element labels split a word over two lines with a hyphen ending the first part.
        // One-word labels use a blank second entry.
        String[] questLabel    = new String[]{"Quest",  ""};
        String[] inventoryLabel = new String[]{"Inven-", "tory"};
        String[] functionLabel  = new String[]{"Func-",  "tion"};
        // Four tabs built from the locals above. tabNames below holds five freshly built arrays
        // with the clan tab placed before the function tab, so the two tables share no array
        // objects.
        questTabs = new String[][]{questLabel, inventoryLabel, new String[]{"Skill", ""}, functionLabel};
        String[] clanLabel = new String[]{"Clan", ""};
        String[] functionLabelAlt2 = new String[]{"Func-", "tion"};
        tabNames = new String[][]{new String[]{"Quest", ""}, new String[]{"Inven-", "tory"}, new String[]{"Skill", ""}, clanLabel, functionLabelAlt2};
        String[] inventoryLabelAlt2 = new String[]{"Inven-", "tory"};
        // discipleTabsShort repeats the first two tabs of discipleTabs without the inventory tab.
        // Its arrays are separate objects.
        discipleTabs = new String[][]{new String[]{"Dis-", "ciple"}, new String[]{"Status", ""}, inventoryLabelAlt2};
        discipleTabsShort = new String[][]{new String[]{"Dis-", "ciple"}, new String[]{"Status", ""}};
        // Two parallel sets of three shortcut labels, one naming letter keys and one naming digit
        // keys, each split over two lines.
        keyQLabels = new String[]{"Add\nkey Q", "Add\nkey W", "Add\nkey E"};
        keyNumberLabels = new String[]{"Add\nkey 7", "Add\nkey 8", "Add\nkey 9"};
        noAttackSkillPoints = "Your current attack skill didn't add points";
        outOfSenzu = "Out of Senzu Bean. Come back and harvest more";
        alreadyInZone = "You are already in this zone";
        // The first three entries have edge spaces so they can be joined around other text. The
        // fourth is a complete message on its own.
        questFindMessages = new String[]{"Find ", " at ", " to receive quest.", "You now complete all quests of this version, please wait for upcoming version."};
        // Four prompts; the last one has two \n breaks and so shows on three lines.
        revivePrompts = new String[]{"Exhausted", "Wait", "Return home", "Revive\nnow\n(1 gem)"};
        mainTabs = new String[]{"Map", "Quest", "Clan"};
        // Thirteen tip sentences, each complete on its own and with no line breaks.
        tipTexts = new String[]{"Senzu Bean is used for recovering HP and KI immediately", "You can only keep 10 Senzu Beans belong with you. If you want to have more, ask from your clan's friend", "All skills can be learnt free at Kame-Sennin, when you have enough potential points", "You can not fly or use skill if out of KI", "Attack monsters with your clan's friend will bring more potential points than training alone", "Training with your friends at appropriate zone will brought more potential points than attack monsters", "When upgraded, Senzu Bean will recover more HP and KI", "Login daily to get free Gem", "Chicken drumsticks will recover 100% HP and KI. Tomato recover 100% KI. Carrot recover 100% HP", "Senzu Bean tree will ripe after a period, even though you are offline", "If you don't login in 3 days, you power will decrease because of your laziness", "Your strength will decrease when attack monster, but it will increase when you stop", "Out of Gem? Go find NPC Bora"};
        afterJoinClassHint = "After join class, you can receive quest from Head Master";
        serialNumberLabel = "Serial number";
        cardCodeLabel = "Card's code";
        payCardsInfo = "Pay Vina ,Mobi, Viettel, VTC";
        payCardLabel = "Pay card";
        enterSerialNumber = "Please enter serial number";
        enterCardCode = "Please enter card's code";
        // Short unit words with no leading space, so any spacing before them comes from the text
        // they are joined to.
        bilUnit = "bil";
        milUnit = "mil";
        menu = "Menu";
        closeLabel = "Close";
        onLabel = "On";
        offLabel = "Off";
        enableLabel = "Enable";
        clearLabel = "Clear";
        viewLabel = "View";
        continueButton = "Continue";
        nextLabel = "Next";
        useLabel = "Use";
        sortLabel = "Sort";
        yes = "Yes";
        no = "No";
        exitLabel = "Exit";
        chat = "Chat";
        ok = "OK";
        retryLabel = "Retry";
        uncheckLabel = "Uncheck";
        rememberLabel = "Remember";
        acceptLabel = "Accept";
        cancelButton = "Cancel";
        selectButton = "Select";
        enterLabel = "Enter";
        openLinkLabel = "Open link";
        quitPrompt = "Do you want to quit?";
        newCharacterLabel = "New character";
        backLabel = "Back";
        locked = "Locked";
        killLabel = "Kill";
        killBossLabel = "Kill boss";
        unlocked = "No lock";
        gold = "gold";
        gem = "gem";
        pkPointPrefix = "You PK point is ";
        attacksYouSuffix = " attacks you";
        notEnoughKi = "Not enough KI to use";
        receivedPrefix = "You have received";
        // The time unit words are singular and carry no spaces, so plural forms and spacing must
        // be added by the code that uses them.
        monthUnit = "month";
        weekUnit = "week";
        dayUnit = "day";
        hourUnit = "hour";
        secondUnit = "second";
        minuteUnit = "minute";
        learntPrefix = "You have learnt ";
        friendLabel = "Friend";
        enemyLabel = "Enemy";
        noFriendLabel = "No friend";
        worldChatLabel = "World chat";
        changeFlagLabel = "Change flag";
        optionLabel = "Option";
        highLabel = "High";
        mediumLabel = "Medium";
        lowLabel = "Low";
        increaseResolution = "Increase resolution (strong devices)";
        decreaseResolution = "Decrease resolution (weak devices)";
        turnOffServerNotice = "Turn off server notice";
        turnOnServerNotice = "Turn on server notice";
        chestLabel = "Chest";
        // The tab arrays from here to zoneTab each have two entries. A blank second entry marks a
        // one-line title, and zone and mapLabel hold the plain one-line forms.
        chestTab = new String[]{"Chest", ""};
        inventoryTab = new String[]{"Inven-", "tory"};
        combineTab = new String[]{"Combine", ""};
        mapTab = new String[]{"Map", ""};
        giveItemTab = new String[]{"Give", "item"};
        receiveItemTab = new String[]{"Receive", "item"};
        zoneTab = new String[]{"Zone", ""};
        zone = "Zone";
        mapLabel = "Map";
        receiveItemLabel = "Receive item";
        itemLabel = "Item";
        giveLabel = "Give";
        receiveLabel = "Receive";
        noMapForArea = "Have no map for this area";
        flashingPointHint = "Go to the flashing point on the map for quest";
        forEarthOnly = "For Earth only\n";
        forNamekianOnly = "For Namekian Only\n";
        forSaiyanOnly = "For Saiyan Only\n";
        expireLabel = "Expire";
        powerRequired = "Power required";
        yourPower = "Your power";
        usedLabel = "Used";
        placeLabel = "place";
        foreverLabel = "forever";
        notUpgraded = "Not upgraded";
        cannotUpgrade = "Can't upgrade";
        upgradeLabel = "Upgrade";
        upgrading = "Upgrading";
        addShortcut = "Add\nShort cut";
        intoPlace = "Into\nplace ";
        moveToChest = "Move to\nchest";
        moveToChestAlt = "Move to\nchest";
        // Two variants of the chat hint that differ only in the key they name. Both are assigned
        // on every call.
        pressHashChat = "Press # to chat";
        pressCChat = "Press c to chat";
        chatButton = "Chat";
        missLabel = "Miss";
        donateLabel = "Donate";
        receiveButton = "Receive";
        doubleTap = "Double Tap";
        canHarvest = "Can harvest";
        // Both prompts end with an open parenthesis, so the text appended to them has to supply
        // the closing one.
        pressYToAgree = "Press Y to accept (";
        pressHashToAgree = "Press # to accept (";
        restartToUpdate = "Please restart game to update data";
        onlineLabel = "Online";
        offlineLabel = "Offline";
        makeFriend = "Make friend";
        chatPlayer = "Chat player";
        chatWith = "Chat with";
        clanPoint = "Clan's point";
        giveBean = "Give bean";
        receiveBean = "Receive bean";
        requestBean = "Request bean";
        // The leading space lets this follow other text directly.
        timeSuffix = " time";
        receivedLabel = "Received";
        powerLabel = "Power";
        joinDate = "Join date";
        clanLeader = "Clan Leader";
        clanColeader = "Clan coleader";
        powerPoints = "Power points";
        memberLabel = "Member";
        memberTabs = new String[]{"Member", ""};
        chatClanTab = new String[]{"Chat", "clan"};
        leaveClanTab = new String[]{"Leave", "clan"};
        createClanTab = new String[]{"Create", "clan"};
        findClanTab = new String[]{"Find", "clan"};
        // sloganTab and iconTab hold only one entry, unlike the two-entry tab arrays around them,
        // so index 1 does not exist in these two.
        sloganTab = new String[]{"Slogan"};
        iconTab = new String[]{"Icon"};
        requestBeanTab = new String[]{"Request", "bean"};
        levelTextLabel = "Level";
        clanBirthday = "Clan birthday";
        clanList = "Clan list";
        createLabel = "Create";
        findLabel = "Find";
        leaveLabel = "Leave";
        notInClan = "Not joint clan";
        // Five fragments, each one after the first starting with a space, so joining them in order
        // forms one sentence.
        onlyMemberHints = new String[]{"You are the only one", " member of this clan.", " Someone may request to join.", " You can select other players", " to invite them join clan"};
        enterClanName = "Enter clan's name";
        clanNameLabel = "Clan's name";
        clanChatLabel = "Clan chat";
        enterClanNameCreate = "Enter clan's name you want to create";
        enterClanSlogan = "Enter clan's slogan";
        joinClanQuestion = "Do you want to join clan ";
        selectClanIcon = "Select clan's icon";
        requestJoinClan = "Request join\nclan";
        viewClanMembers = "View clan's\nmember";
        orderColeader = "Order\ncoleader";
        orderLeader = "Order\nleader";
        dismissLabel = "Dismiss";
        kickMember = "Kick member";
        enterClanNamePrompt = "Please enter clan's name";
        enterClanSloganPrompt = "Please enter clan's slogan";
        cannotFindClan = "Can not find clan";
        agoLabel = "ago";
        findingClan = "Finding clan";
        tradeLabel = "Trade";
        // notLockedPrefix and lockedSuffix both start with a space so they can follow a name.
        // notLockedLabel and lockedLabelTrade are complete sentences.
        notLockedPrefix = " didn't lock transaction";
        notLockedLabel = "Transaction is not locked";
        lockedSuffix = " locked transaction";
        lockedLabelTrade = "Transaction is locked";
        lockTransaction = "Lock transaction";
        waitOpponentLock = "Wait opponent to lock transaction";
        pressDone = "Press 'Done'";
        throwLabel = "Throw";
        splitLabel = "Split";
        doneLabel = "Done";
        opponentLabel = "Opponent";
        youLabel = "You";
        lockLabel = "Lock";
        transactionAmount = "Transaction amount";
        moveToEquipment = "Move to Equipment";
        removeLabel = "Remove";
        withdrawnGold = "Withdrawn gold";
        depositGold = "Deposit gold";
        transferGold = "Transfer gold";
        depositLabel = "Deposit";
        saleLabel = "Sale";
        saleMany = "Sale many";
        sellAll = "Sell all";
        buyLabel = "Buy";
        buyMany = "Buy many";
        enterMoneyTrade = "Enter money to trade";
        enterMoneyLabel = "Enter money";
        wrongAmount = "Enter wrong amount, please try again";
        notEnoughMoney = "Not enough money, please try again";
        enterQuantityTrade = "Enter quantity you want to trade";
        enterQuantityLabel = "Enter quantity";
        wrongQuantity = "Enter wrong quantity, please try again";
        alreadyHaveItem = "You already have this item";
        unlockBeforeTrade = "Please unlock before trade this item";
        baseLabel = "Base";
        // needLabel1 and needLabel2 differ only in capitalization, while freeLabel1 and freeLabel2
        // hold identical text in separate fields.
        needLabel1 = "need";
        needLabel2 = "Need";
        freeLabel1 = "Free";
        freeLabel2 = "Free";
        emptyString = "";
        selectItem = "Select item";
        randomLabel = "Random";
        helloGreeting = "Hello!";
        buyQuestion = "What do you want to buy?";
        learnQuestion = "What do you want to lear?";
        tradeConfirm = "Are you sure you want to trade with those items?";
        learnWith = "Learn with";
        buyWith = "Buy with";
        cannotActWhenDying = "You can not perform this action when dying";
        useForCombine = "Use\nfor\ncombine";
        useForTrade = "Use\nfor\ntrade";
        notEnoughGemWorld = "You don't have enough gem to chat on world channel";
        worldChatCost = "Chat on world channel (5 gems)";
        wantsTradeSuffix = " want to trade with you, do you accept?";
        // The fragments from here through forCriticalSuffix carry their own edge spaces so they
        // can be joined with names and numbers into upgrade and potential-point sentences.
        upgradePrefix = "You have just upgrade ";
        toLabel = " to ";
        potentialPtsLabel = "potential pts";
        potentialPointsLabel = "Potential points";
        achievementPointLabel = "Achievement point";
        increaseLower = "increase";
        increaseLabel = "Increase";
        onlyHavePrefix = "You only have ";
        practiceSuffix = " potential pts. Let's practice more to earn ";
        useQuestion = "Do you want to use ";
        addQuestion = " potential pts to add ";
        forHpSuffix = " for HP?";
        forKiSuffix = " for KI?";
        forAttackSuffix = " for attack?";
        forArmorSuffix = " for armor?";
        forCriticalSuffix = " for critical?";
        // atLabel, upgradeFreeSuffix and seeUronSuffix are more sentence pieces with built-in
        // spacing. upgradeFreeSuffix starts with a space, while seeUronSuffix starts with a
        // period.
        atLabel = "At ";
        upgradeFreeSuffix = " potential points, you can upgrade for free ";
        seeUronSuffix = ". Or see Uron to buy recipes faster.";
        hpLabel = "HP";
        kiLabel = "KI";
        attackStat = "Attack";
        armorLabel = "Armor";
        vitalityLabel = "Vitality";
        criticalLabel = "Critical";
        levelStat = "Level";
        // Ends with a colon and a space so a value can follow immediately.
        kiConsumeLabel = "KI consume: ";
        speedLabel = "Speed";
        millisecondLabel = "millisecond";
        maxLevelReached = "Maximum level reached";
        nextLevelRequired = "Next level required ";
        potentialLabel = "potential";
        notLearntLabel = "Not learnt";
        requireLabel = "Require ";
        learnLabel = "Learn";
        gainHpHint = "to gain 20 HP";
        gainMpHint = "to gain 20 MP";
        gainPowerHint = "to gain 1 power point";
        // Default mentor names: three rows of three, with the rows in the same race order as
        // raceNames.
        String[] raceDefault0 = new String[]{"Gohan", "Krillin", "Yamcha"};
        String[] raceDefault1 = new String[]{"Vegeta", "Raditz", "Kakarot"};
        mentorNames = new String[][]{raceDefault0, new String[]{"Dende", "Piccolo", "Kami"}, raceDefault1};
        // Must stay after the default assignment, or the defaults would overwrite the alternate
        // rows. The replacement keeps the three-by-three shape.
        if (GameUtils.menuIndex == 7) {
            String[] dragonRace0 = new String[]{"Deden", "Cololo", "Mika"};
            String[] dragonRace1 = new String[]{"Tageve", "Ditra", "Rotkaka"};
            mentorNames = new String[][]{{"Hango", "Linkhi", "Chayam"}, dragonRace0, dragonRace1};
        }
        fullNoBean = "HP and KI are full, no need to use bean";
        questPlaceLabel = "Quest place";
        noQuestLabel = "You don't have quest";
        completeRewardPrefix = "Complete, reward ";
        achievementQuestLabel = "Achievement quest";
        equipmentLabel = "Equipment";
        whatToDoPrompt = "What do you want to do";
        // selectLabel1 and selectLabel2 hold the same text in separate fields, so each must be
        // edited on its own.
        selectLabel1 = "Select";
        selectLabel2 = "Select";
        selectDestination = "Select your destination";
        disableWorldChannel = "OK to disable World Channe";
        enableWorldChannel = "OK to enable world channel";
        newGameLabel = "New game";
        playAccLabel = "Play acc";
        notRegisteredYet = "Not register yet";
    }
}
