/*
 * Fills inherited static text fields with Vietnamese interface strings. A single method,
 * initStrings, assigns each field in turn. Most fields are plain labels. Others are arrays indexed
 * by position, or string fragments that callers concatenate around runtime values. Two arrays,
 * planetNames and masterNames, are first given a default set and then replaced when
 * GameUtils.instance.menuIndex equals 7. GameUtils.instance must therefore exist before
 * initStrings runs.
 */
package app.entity;

import app.canvas.GameUtils;

//Chuỗi Tiếng việt
public class TextResources extends BaseResources {
    /**
     * Every call builds new String and array objects and reassigns the fields, so a second call
     * replaces the arrays that earlier callers may still hold. menuIndex is read twice, at the
     * planet and master name blocks. If GameUtils.instance is null, the call throws a
     * NullPointerException partway through, after the earlier fields have already been assigned.
     */
    public static void initStrings() {
        maintenanceText = "Chức năng tạm dừng để bảo trì";
        confirmPickItem = "Bạn có chắc muốn nhặt vật phẩm này không ?";
        luckyNumberWinText = "Xin chúc mừng, bạn đã giành được giải thưởng Con số may mắn";
        floorText = "tầng";
        luckyNumber = "Con số may mắn";
        luckyNumberTitle = "Con số may mắn";
        notification = "Thông báo";
        autoRevive = "Tự động hồi sinh";
        autoFunction = "Chức năng auto";
        confirmPermanentFusion = "Bạn có chắc muốn kết hợp vĩnh viễn với đệ tử của mình không? Bạn sẽ mất đệ tử, toàn bộ sức mạnh của đệ tử sẽ chuyển thành tiềm năng của bạn";
        permanentFusion = "Hợp thể vĩnh viễn";
        fusion = "Hợp thể";
        receiveGems = "Nhận ngọc";
        enterAllInfo = "Vui lòng nhập đủ thông tin";
        continuePlay = "Chơi tiếp";
        goHome = "Về nhà";
        status = "Trạng thái";
        attack = "Tấn công";
        protect = "Bảo vệ";
        follow = "Đi theo";
        disciple = "Đệ tử";
        serverOffline = "Máy chủ tắt hoặc mất sóng";
        // The three config labels each hold a newline between the two words, so code that draws
        // text line by line shows them on two rows.
        lowConfig = "Cấu hình\nthấp";
        highConfig = "Cấu hình\ncao";
        normalConfig = "Cấu hình\nthường";
        downloadData = "Tải dữ liệu";
        cancelLabel = "Hủy";
        playGame = "Chơi game";
        downloadToPlay = "Vui lòng tải dữ liệu để chơi";
        noAccount = "Chưa có tài khoản";
        magicSpell = "Úm ba la xì bùa...";
        congratsChild = "Chúc mừng con nhé";
        betterLuckNextTime = "Chúc con may mắn lần sau";
        // The price of one gem exists only in this text; nothing here reads the real cost, so a
        // price change needs this string edited by hand.
        confirmGoToFuture = "Bạn có đến tương lai ngay bây giờ với giá 1 ngọc không ?";
        speedUp = "Tăng tốc";
        remaining = "Còn lại";
        enableVirtualKeyboard = "Bật bàn phím ảo";
        disableVirtualKeyboard = "Tắt bàn phím ảo";
        virtualKeyboard = "Bàn phím ảo";
        protectionCode = "Mã bảo vệ";
        enterProtectionCode = "Nhập mã bảo vệ";
        // The six-digit rule is only stated in the message; no length check happens in this
        // method.
        protectionCodeLength = "Mã bảo vệ phải có độ dài là 6 số.";
        registerInstructions = "Vui lòng nhập số điện thoại hoặc địa chỉ email,sau đó nhập mật khẩu để tạo tài khoản mới";
        switchAccountWarning = "Bạn sẽ mất tài khoản đang chơi và không thể khôi phục được nếu đổi tài khoản khác, bạn có đồng ý không ?";
        registerToProtect = "Đăng kí để bảo vệ tài khoản";
        topUpRequirement = "Bạn phải hoàn thành nhiệm vụ tìm ngọc 6 sao mới có thể nạp tiền";
        forumAndTopUp = "Diễn đàn và Nạp Ngọc";
        topUpGems = "Nạp Ngọc";
        noItemsForSale = "Chưa có vật phẩm rao bán";
        pullUpToUpdate = "Kéo lên để cập nhật thêm";
        pullDownToUpdate = "Kéo xuống để cập nhật thêm";
        page = "Trang";
        upTop = "Up Top";
        quantity = "Số lượng";
        sellForGoldMultiline = "Bán bằng\nvàng";
        sellForGemsMultiline = "Bán bằng\n ngọc";
        sellForGold = "Bán bằng vàng";
        sellForGems = "Bán bằng ngọc";
        cancelConsignment = "Hủy\nkí gửi";
        collectMoney = "Nhận tiền";
        sold = "Đã bán";
        selling = "Đang bán";
        consign = "Kí gửi";
        soundOff = "Tắt âm thanh";
        soundOn = "Bật âm thanh";
        rank = "Hạng";
        selectServer = "Chọn máy chủ";
        activeness = "Năng động";
        registering = "Đang đăng ký";
        sendingMessage = "Đang gửi tin nhắn..";
        messageSentWaitConfirm = "Đã gửi tin nhắn, xin chờ tin nhắn xác nhận.";
        cannotSendMessageRestart = "Không thể gởi tin nhắn. Xin kiểm tra tiền và thử khởi động lại game.";
        messageSentSuccess = "Gửi tin nhắn thành công";
        cannotSendMessage = "Không thể gửi tin nhắn";
        predictionSentSuccess = "Chúc mừng bạn đã gửi tin nhắn dự đoán thành công.";
        messageSendFailed = "Tin nhắn gửi không thành công.";
        passwordLength = "Mật khẩu phải có độ dài là 6 ký tự.";
        protectionPasswordDigitsOnly = "Mật khẩu bảo vệ chỉ cho nhập số.";
        enterProtectionPassword = "Nhập mật khẩu bảo vệ";
        switchAccount = "Đổi tài khoản";
        // hadAccountPrefix and hadAccountSuffix are two halves of one sentence. The suffix starts
        // with a space, so prefix + X + suffix reads "...Online X từ trước ?" with X inserted
        // between them.
        hadAccountPrefix = "Bạn đã từng chơi và có tài khoản Ngọc Rồng Online";
        hadAccountSuffix = " từ trước ?";
        missingEmailOrPhone = "Bạn chưa nhập email hoặc số di động.";
        missingPassword = "Bạn chưa nhập mật khẩu";
        accountNameTooShort = "Tên tài khoản phải nhiều hơn 5 ký tự";
        invalidPhone = "Số di động không hợp lệ. Xin nhập theo mẫu 0912345678 hoặc 84918765432";
        invalidEmail = "Email không hợp lệ. Xin nhập theo mẫu tencuaban@yahoo.com hoặc tencuaban@gmail.com";
        registerNewAccount = "Đăng ký\ntài khoản\nmới";
        selectServerMultiline = "Chọn\nmáy chủ";
        forgotPassword = "Quên M.khẩu";
        password = "Mật khẩu";
        // Holds one sentence split across two elements, one per display line; the split happens
        // after "xin".
        noAccountHint = new String[]{"Chưa có tài khoản xin", "chọn menu đăng ký."};
        messages = "Tin nhắn";
        // Splits "Tin nhắn" into two words, following the same two-element pattern as the other
        // tab labels below.
        messagesLabel = new String[]{"Tin", "nhắn"};
        noMessages = "Không có tin nhắn";
        confirmCancelProtection = "Bạn có muốn huỷ chức năng bảo vệ tài khoản không ?";
        checkAccuracyHint = "Kiểm tra chính xác để lấy lại được tài khoản nếu sau này quên mật khẩu\n";
        phoneNumber = "Số di động";
        emailAddress = "Địa chỉ mail";
        accountShort = "TK";
        passwordShort = "MK";
        recoverPasswordHint = "Để lấy lại mật khẩu, xin vui lòng vào website http://game-portal.example/matkhau";
        gameTitle = "Ngọc rồng";
        character = "Nhân vật";
        account = "Tài khoản";
        serverAccount = "Tài khoản máy chủ";
        missingCharacterName = "Bạn chưa nhập tên nhân vật";
        characterNameTooShort = "Tên nhân vật quá ngắn";
        characterNameTooLong = "Tên nhân vật không được quá 15 kí tự";
        characterNeedsRename = "Nhân vật cần đổi tên";
        characterName = "Tên nhân vật";
        login = "Đăng nhập";
        loginShort = "Đ.Nhập";
        register = "Đăng ký";
        teleportTo = "Dịch \nchuyển tới";
        revenge = "Trả thù";
        waitLabel = "Chờ";
        pleaseWait = "Xin chờ";
        connecting = "Đang kết nối";
        loggingIn = "Đang đăng nhập";
        noEnemies = "Không có kẻ thù";
        loadingDots = "Đang tải... ";
        loading = "Đang tải ";
        select = "Chọn";
        errorRestart = "Có lỗi xảy ra, xin vui lòng khởi động lại game.";
        errorOccurred = "Có lỗi xảy ra.";
        connectionLost = "Mất kết nối với máy chủ ";
        cannotConnect = "Không thể kết nối, xin kiểm tra lại GPRS/3G/Wifi.";
        update = "Cập nhật";
        changeZone = "Đổi khu vực";
        selectZone = "Chọn khu vực";
        forumWebsite = "Website\ndiễn đàn";
        server = "Máy chủ";
        planet = "Hành tinh";
        // The five tab names are looked up by position: index 0 is the bag and index 4 is
        // equipment. Reordering entries changes which tab each index shows.
        characterTabs = new String[]{"Hành trang", "Kỹ năng", "Tiềm năng", "Thông tin", "Trang bị"};
        // The first prefix is empty, so index 0 shows its value with no label, while indexes 1 and
        // 2 prepend "Dân tộc: " and "Tóc: ".
        characterInfoPrefixes = new String[]{"", "Dân tộc: ", "Tóc: "};
        // The default and alternate arrays both have three entries, so indexes 0 to 2 stay valid
        // whichever branch runs.
        planetNames = new String[]{"Trái đất", "Namếc", "Xayda"};
        // The check comes after the default assignment, so when menuIndex is 7 the default array
        // is simply discarded and replaced.
        if (GameUtils.instance.menuIndex == 7) {
            planetNames = new String[]{"Rồng đất", "Rồng xanh", "Rồng đỏ"};
        }
        // Ten action labels, indexes 0 to 9; index 6 is "view info" and index 7 is "private chat".
        playerActions = new String[]{"Thách đấu", "Luyện tập", "Cừu sát", "Kết bạn", "Mời vào bang", "Phục hồi",
                "Xem thông tin", "Chat riêng", "Mời vào tộc", "Chặn xin vào tộc"};
        // Each inner two-word pair is a separate array instance, even where contents repeat, such
        // as pair2 and the inline {"Hành", "Trang"}. Changing one tab's pair in place therefore
        // leaves the other tab arrays untouched.
        String[] pair1 = {"Kỹ", "Năng"};
        menuTabs = new String[][]{{"Nhiệm", "Vụ"}, {"Hành", "Trang"}, pair1, {"Chức", "Năng"}};
        String[] pair2 = {"Hành", "Trang"};
        String[] pair3 = {"Bang", "Hội"};
        String[] pair4 = {"Chức", "Năng"};
        // Matches menuTabs except that {"Bang", "Hội"} is inserted at index 3. The function tab
        // moves from index 3 to index 4, so a given index means different tabs in the two arrays.
        menuTabsWithClan = new String[][]{{"Nhiệm", "Vụ"}, pair2, {"Kỹ", "Năng"}, pair3, pair4};
        String[] pair5 = {"Trạng", "Thái"};
        // discipleTabsWithBag has three tabs and discipleTabs has two, with the same first two
        // entries; index 2 exists only in the first array.
        discipleTabsWithBag = new String[][]{{"Đệ", "Tử"}, pair5, {"Hành", "Trang"}};
        String[] pair6 = {"Trạng", "Thái"};
        discipleTabs = new String[][]{{"Đệ", "Tử"}, pair6};
        // The two shortcut arrays run in parallel: index i pairs Q with 7, W with 8, E with 9, R
        // with 1 and T with 3. Both must keep five entries in the same order.
        shortcutKeysQwerty = new String[]{"Vào\nphím Q", "Vào\nphím W", "Vào\nphím E", "Vào\nphím R", "Vào\nphím T"};
        shortcutKeysNumeric = new String[]{"Vào\nphím 7", "Vào\nphím 8", "Vào\nphím 9", "Vào\nphím 1", "Vào\nphím 3"};
        skillNotUpgraded = "Chiêu đánh hiện tại của bạn chưa nâng cấp độ";
        outOfBeans = "Đã hết đậu thần. Cậu hãy về thu hoạch thêm";
        alreadyInZone = "Bạn đang ở khu vực này";
        // Entries 0 to 2 are fragments joined around two values: "Hãy đi tìm " + A + " ở " + B + "
        // để nhận nhiệm vụ.". Entry 3 is a standalone message.
        taskHints = new String[]{"Hãy đi tìm ", " ở ", " để nhận nhiệm vụ.",
                "Bạn đã hoàn thành hết nhiệm vụ phiên bản này, vui lòng chờ cho đến khi ra phiên bản tiếp theo."};
        // Four options, with the price of the last one written into its label and split over three
        // lines.
        deathOptions = new String[]{"Kiệt sức", "Chờ", "Về nhà", "Hồi sinh\nngay\n(1 ngọc)"};
        mapTabs = new String[]{"Bản đồ", "Nhiệm vụ", "Gia tộc"};
        // Thirteen tips, indexes 0 to 12; adding or removing entries changes the valid index range
        // for any code that picks one.
        tips = new String[]{"Đậu thần dùng để tăng KI và HP ngay lập tức",
                "Bạn chỉ mang theo người được 10 hạt đậu. Nếu muốn mang nhiều hơn, hãy xin từ bạn bè trong Bang",
                "Tất cả các sách kỹ năng đều có thể học miễn phí tại Quy Lão Kame, khi bạn có đủ điểm tiềm năng",
                "Bạn không thể bay, dùng kỹ năng, nếu hết KI",
                "Tấn công quái vật cùng bạn bè trong Bang sẽ mang lại nhiều điểm tiềm năng hơn đánh một mình",
                "Tập luyện với bạn bè tại khu vực thích hợp sẽ mang lại nhiều điểm tiềm năng hơn đánh quái vật",
                "Khi được nâng cấp, đậu thần sẽ phục hồi nhiều HP và KI hơn",
                "Vào trò chơi đều đặn mỗi ngày để nhận được Ngọc miễn phí",
                "Đùi gà sẽ phục hồi 100% HP, KI. Cà chua phục hồi 100% KI. Cà rốt phục hồi 100% HP",
                "Cây đậu thần kết một hạt sau một thời gian, cho dù bạn đang offline",
                "Sau 3 ngày không tham gia trò chơi, bạn sẽ bị giảm sức mạnh do lười luyện tập",
                "Bạn sẽ giảm thể lực khi đánh quái, nhưng sẽ tăng lại thể lực khi không đánh nữa",
                "Khi nào hết ngọc, bạn hãy đến chỗ Bò Mộng"};
        classTaskHint = "Sau khi gia nhập vào lớp học, thì có thể nhận nhiệm vụ từ hiệu trưởng";
        serialNumber = "Số seri";
        cardCode = "Mã thẻ";
        topUpCardTitle = "Nạp thẻ Vina, Mobi, Viettel, Gate";
        topUpCard = "Nạp thẻ";
        enterSerial = "Vui lòng nhập số serial";
        enterCardCode = "Vui lòng nhập mã code";
        // These are short unit suffixes for billion and million.
        billionShort = "Tỉ";
        millionShort = "Tr";
        menu = "Menu";
        close = "Đóng";
        on = "Bật";
        off = "Tắt";
        activate = "Kích hoạt";
        delete = "Xóa";
        view = "Xem";
        continueLabel = "Tiếp tục";
        next = "Tiếp theo";
        use = "Sử dụng";
        sort = "Sắp xếp";
        yes = "Có";
        no = "Không";
        exit = "Thoát";
        chat = "Chat";
        ok = "OK";
        retry = "Thử lại";
        discard = "Bỏ";
        remember = "Nhớ";
        agree = "Đồng ý";
        // cancel and cancelLabel both hold "Hủy", and close and closeLabel both hold "Đóng". They
        // are separate fields, so editing one leaves the other unchanged.
        cancel = "Hủy";
        // choose, pick, pickLabel and select all hold "Chọn" as separate fields.
        choose = "Chọn";
        enter = "Đi vào";
        openLink = "Mở link";
        confirmExitGame = "Bạn có muốn thoát game không ?";
        createNew = "Tạo mới";
        closeLabel = "Đóng";
        locked = "Đã khóa";
        destroy = "Tiêu diệt";
        catchBeast = "Bắt tà thú";
        unlocked = "Không khóa";
        gold = "vàng";
        gem = "ngọc";
        // The trailing space lets a number follow directly. startedHuntingYou begins with a space
        // so it can follow a player name.
        currentAggressionPoints = "Điểm hiếu chiến của bạn hiện tại là ";
        startedHuntingYou = " bắt đầu cừu sát bạn";
        notEnoughKi = "Không đủ KI để sử dụng";
        youReceived = "Bạn nhận được";
        // The time units are lowercase so they can sit after a number inside a sentence, for
        // example "3 ngày".
        month = "tháng";
        week = "tuần";
        day = "ngày";
        hour = "giờ";
        second = "giây";
        minute = "phút";
        youLearned = "Bạn học được ";
        friends = "Bạn bè";
        enemies = "Kẻ thù";
        noFriends = "Không có bạn bè";
        worldChat = "Chat thế giới";
        changeFlag = "Đổi cờ";
        config = "Cấu hình";
        high = "Cao";
        medium = "Vừa";
        low = "Thấp";
        increaseGraphics = "Tăng đồ họa (cho máy mạnh)";
        decreaseGraphics = "Giảm đồ họa (cho máy yếu)";
        disableServerNotices = "Tắt thông báo từ máy chủ";
        enableServerNotices = "Bật thông báo từ máy chủ";
        chest = "Rương đồ";
        chestTab = new String[]{"Rương", "Đồ"};
        inventoryLabel = new String[]{"Hành", "Trang"};
        combineLabel = new String[]{"Kết", "hợp"};
        mapTab = new String[]{"Bản", "đồ"};
        itemGiveLabel = new String[]{"Item", "cho"};
        itemReceiveLabel = new String[]{"Item", "nhận"};
        zoneTab = new String[]{"Khu", "Vực"};
        zone = "Khu vực";
        map = "Bản đồ";
        itemReceive = "Item nhận";
        item = "Item";
        give = "Cho";
        receive = "Nhận";
        noMapForZone = "Chưa có bản đồ cho khu vực này";
        goToBlinkingPosition = "Hãy đến vị trí chớp nháy trên bản đồ để làm nhiệm vụ";
        // Each of the three race headers ends with a newline, so text appended after one starts on
        // the next line.
        forEarth = "Dành cho Trái Đất\n";
        forNamek = "Dành cho Namếc\n";
        forSaiyan = "Dành cho Sayda\n";
        expiry = "Hạn dùng";
        requiredPower = "Sức mạnh yêu cầu";
        yourPower = "Sức mạnh của bạn";
        used = "Đã dùng";
        slot = "ô";
        permanent = "vĩnh viễn";
        notUpgraded = "Chưa nâng cấp";
        cannotUpgrade = "Không thể nâng cấp";
        upgrade = "Nâng cấp";
        upgrading = "Đang nâng cấp";
        assignShortcut = "Gán ô\nphím tắt";
        // Ends with "thứ " so the slot number can be appended, giving for example "Vào ô\nthứ 2".
        intoSlot = "Vào ô\nthứ ";
        storeInChestMultiline = "Cất vào\nrương";
        storeInChest = "Cất vào rương";
        pressHashToChat = "Nhấn phím # để chat";
        pressCToChat = "Nhấn phím c để chat";
        talk = "Nói chuyện";
        miss = "Hụt";
        giveLabel = "Cho";
        receiveLabel = "Nhận";
        pressTwice = "Nhấn 2 lần";
        canHarvest = "Có thể thu hoạch";
        // Both prompts end with an open parenthesis; the text appended after them is expected to
        // supply the closing one.
        pressYToAgree = "Nhấn Y để đồng ý (";
        pressHashToAgree = "Nhấn # để đồng ý (";
        restartToUpdate = "Xin khởi động lại game để cập nhật dữ liệu";
        online = "Đang online";
        offline = "Đang offline";
        addFriend = "Kết bạn";
        chatPlayer = "Chat player";
        chatWith = "Chat với";
        clanPoints = "Điểm bang";
        giveBeans = "Cho đậu";
        receiveBeans = "Nhận đậu";
        requestBeans = "Xin đậu";
        // Leading space so a count can come first, for example "3" + times giving "3 lần".
        times = " lần";
        received = "Đã nhận";
        power = "Sức mạnh";
        joinDate = "Ngày gia nhập";
        clanLeader = "Bang chủ";
        clanDeputy = "Phó bang";
        powerPoints = "Điểm sức mạnh";
        member = "Thành viên";
        // Two-word clan labels, each split into rows the same way as the tab arrays above.
        memberTabs = new String[]{"Thành", "viên"};
        chatClanTab = new String[]{"Chat", "bang"};
        leaveClanLabel = new String[]{"Rời", "bang"};
        createClanLabel = new String[]{"Lập", "bang"};
        findClanLabel = new String[]{"Tìm", "bang"};
        sloganLabel = new String[]{"Khẩu", "hiệu"};
        iconLabel = new String[]{"Biểu", "tượng"};
        requestBeansLabel = new String[]{"Xin", "đậu"};
        level = "Cấp";
        foundedDate = "Ngày thành lập: ";
        clanList = "Danh sách bang";
        create = "Lập";
        find = "Tìm";
        leave = "Rời";
        notInClan = "Chưa vào bang";
        // Five display lines for a single message; each element after the first starts with a
        // space, so joining them all gives one readable sentence.
        singleMemberClanHint = new String[]{"Hiện tại bang chỉ có", " 1 thành viên là bạn.", " Xin chờ có người xin vào.",
                " Bạn có thể chọn vào nhân vật", " khác để mời họ vào bang"};
        enterClanName = "Nhập tên bang";
        clanName = "Tên bang";
        clanChat = "Chat bang";
        enterNewClanName = "Nhập tên bang cần tạo";
        enterClanSlogan = "Nhập khẩu hiệu bang";
        confirmJoinClan = "Bạn có muốn xin vào bang ";
        selectClanIcon = "Chọn biểu tượng bang";
        requestJoinClan = "Xin vào\nbang";
        viewMembers = "Xem thành\nviên";
        promoteDeputy = "Phong\nphó bang";
        promoteLeader = "Phong\nchủ bang";
        demote = "Cắt chức";
        kickMember = "Loại thành viên";
        clanNameRequired = "Bạn hãy nhập tên bang";
        clanSloganRequired = "Bạn hãy nhập khẩu hiệu bang";
        clanNotFound = "Không tìm thấy bang";
        ago = "trước";
        searchingClan = "Đang tìm bang";
        trade = "Giao dịch";
        // otherNotLockedTrade and otherLockedTrade start with a space so they follow a player
        // name. tradeNotLocked and tradeLocked are the standalone forms.
        otherNotLockedTrade = " chưa khóa giao dịch";
        tradeNotLocked = "Chưa khóa giao dịch";
        otherLockedTrade = " đã khóa giao dịch";
        tradeLocked = "Đã khóa giao dịch";
        lockTrade = "Khóa giao dịch";
        waitOpponentLock = "Chờ đối thủ khóa";
        pressDoneButton = "Nhất nút 'Xong'";
        dropToGround = "Bỏ ra đất";
        split = "Tách";
        done = "Xong";
        opponent = "Đối phương";
        you = "Bạn";
        lock = "Khóa";
        tradeAmount = "Số tiền giao dịch";
        takeOut = "Lấy ra";
        remove = "Bỏ ra";
        useForDisciple = "Sử dụng\ncho\nđệ tử";
        withdrawCoins = "Rút xu";
        depositCoins = "Cất xu";
        transferCoins = "Chuyển xu";
        storeIn = "Cất vào";
        sell = "Bán";
        sellMany = "Bán nhiều";
        sellAll = "Bán hết";
        buy = "Mua";
        buyMany = "Mua nhiều";
        enterTradeAmount = "Nhập số tiền muốn giao dịch";
        enterAmount = "Nhập số tiền";
        invalidAmount = "Nhập sai số tiền, vui lòng nhập lại";
        notEnoughMoney = "Bạn không đủ tiền, vui lòng nhập lại";
        enterTradeQuantity = "Nhập số lượng muốn giao dịch";
        enterQuantity = "Nhập số lượng";
        invalidQuantity = "Nhập sai số lượng, vui lòng nhập lại";
        itemAlreadyOwned = "Đã có vật phẩm này";
        unlockBeforeTrade = "Vui lòng mở khóa trước khi sử dụng vật phẩm để giao dịch";
        base = "gốc";
        needLower = "cần";
        need = "Cần";
        free = "Miễn phí";
        // freeFirst and freeSecond split free across two rows, like the two-element label arrays.
        freeFirst = "Miễn";
        freeSecond = "phí";
        selectItem = "Chọn vật phẩm";
        any = "Bất kì";
        hello = "Xin chào!";
        whatToBuy = "Cậu muốn mua gì?";
        whatToLearn = "Con muốn học gì?";
        confirmTrade = "Bạn có chắc muốn giao dịch với những vật phẩm trên không ?";
        learnWith = "Học với";
        buyWith = "Mua bằng";
        cannotWhileExhausted = "Không thể thực hiện khi đang kiệt sức";
        useToCombine = "Sử dụng\nđể\nkết hợp";
        useToTrade = "Sử dụng\nđể\ngiao dịch";
        notEnoughGemsWorldChat = "Bạn không đủ ngọc để chat kênh thế giới";
        // The cost of five gems is fixed in this label only.
        worldChatCost = "Chat kênh thế giới (5 ngọc)";
        // Leading space because a player name is placed in front of it.
        tradeRequest = " muốn giao dịch với bạn, bạn có đồng ý không ?";
        // Used as youUpgraded + skill + toLevel + level, for example "Bạn vừa nâng cấp X sang cấp
        // 2".
        youUpgraded = "Bạn vừa nâng cấp ";
        toLevel = " sang cấp ";
        potentialToLearn = "tiềm năng để học";
        potentialPoints = "Điểm tiềm năng";
        achievementPoints = "Điểm thành tích";
        increaseLower = "tăng";
        increase = "Tăng";
        // Used as youOnlyHave + have + potentialNotEnough + need, for example "Bạn chỉ có 10 điểm
        // tiềm năng. Hãy luyện tập thêm để có đủ 50".
        youOnlyHave = "Bạn chỉ có ";
        potentialNotEnough = " điểm tiềm năng. Hãy luyện tập thêm để có đủ ";
        // Used as confirmUsePrefix + cost + potentialToIncrease + amount + one of the five
        // question suffixes below, chosen by the stat being raised.
        confirmUsePrefix = "Bạn có muốn dùng ";
        potentialToIncrease = " tiềm năng để tăng vào ";
        hpQuestion = " HP không?";
        kiQuestion = " KI không?";
        damageQuestion = " sức đánh không?";
        armorQuestion = " giáp không?";
        criticalQuestion = " chí mạng không?";
        // Used as whenHave + amount + freeUpgradeWith + skill, with buySkillBookHint appended
        // last; the hint starts with a period to end the preceding clause.
        whenHave = "Khi có ";
        freeUpgradeWith = " tiềm năng, bạn sẽ được nâng cấp miễn phí ";
        buySkillBookHint = ". Ngoài ra bạn có thể mua Bí Kíp từ Urôn để học nhanh";
        hp = "HP";
        ki = "KI";
        damage = "Sức đánh";
        armor = "Giáp";
        stamina = "Thể lực";
        critical = "Chí mạng";
        levelLabel = "Cấp độ";
        kiCost = "KI tiêu hao: ";
        speed = "Tốc độ";
        milliseconds = "miligiây";
        maxLevelReached = "Đã đạt cấp tối đa";
        nextLevelNeeds = "Cấp kế cần ";
        potential = "tiềm năng";
        notLearned = "Chưa học";
        toLearnNeeds = "Để học cần ";
        learn = "Học";
        // The amounts 20 and 1 appear only in this text; no stat value is computed here.
        increaseBaseHp = "để tăng 20 HP gốc";
        increaseBaseMp = "để tăng 20 MP gốc";
        increaseBasePower = "để tăng 1 sức mạnh gốc";
        // Three rows of three names. Both the default and the alternate sets keep this 3x3 shape,
        // so two-level indexes 0 to 2 stay valid either way.
        masterNames = new String[][]{{"Gohan", "Krillin", "Yamcha"}, {"Ốc tiêu", "Pocollo", "Kami"},
                {"Cađic", "Rađic", "Kakalot"}};
        // As with planetNames, the default is built first and then replaced when menuIndex is 7.
        if (GameUtils.instance.menuIndex == 7) {
            masterNames = new String[][]{{"Hango", "Linkhi", "Chayam"}, {"Deden", "Cololo", "Mika"},
                    {"Tageve", "Ditra", "Rotkaka"}};
        }
        hpKiFull = "HP và KI đã đầy, không cần dùng đậu thần";
        taskLocation = "Địa điểm nhiệm vụ";
        noTask = "Không có nhiệm vụ";
        completedReward = "Hoàn thành, thưởng ";
        achievementTask = "Nhiệm vụ thành tích";
        equipment = "Trang bị";
        whatToDo = "Bạn muốn làm gì";
        selectDestination = "Chọn nơi muốn đến";
        pick = "Chọn";
        pickLabel = "Chọn";
        // hideWorldChat and showWorldChat are paired opposite prompts; which one applies depends
        // on the current chat state kept elsewhere.
        hideWorldChat = "Chọn để ẩn chat thế giới";
        showWorldChat = "Chọn để hiện chat thế giới";
        newGame = "Chơi mới";
        playAccount = "Chơi TK";
        notRegistered = "Chưa đăng ký";
    }
}
