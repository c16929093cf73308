// Renders one question from the app and hands the answer back through the "Android" bridge.
// onlocalweb: the question to answer (Android.returnup); getanswerzh: the judged answer
// (Android.returnupanswer); answeranalysiszh: question, answers and analysis (Android.onansweranalysiszh).
var LETTERS = 'ABCDEFGHIJKLMNOPQRSTUVWXYZ';
var STATUS = {right: '回答正确', wrong: '回答错误', partRight: '部分正确', noAnswer: '未作答', none: '待批阅'};
var STATUS_CODES = ['wrong', 'right', 'partRight', 'noAnswer', 'none'];
var current = null;

function read(text) {
    try {
        return text ? JSON.parse(text) : null;
    } catch (e) {
        return null;
    }
}

function esc(text) {
    var div = document.createElement('div');
    div.textContent = text == null ? '' : String(text);
    return div.innerHTML;
}

function isChoice(type) {
    return type === 'single_choice' || type === 'choice' || type === 'determine';
}

function blanks(q) {
    return Math.max(1, q.fillCount || (String(q.stem || '').match(/_{2,}/g) || []).length);
}

function show(html) {
    document.getElementById('content').innerHTML = html;
}

function stem(q) {
    return '<div class="stem">' + (q.stem || '') + '</div>';
}

function feedbackLink() {
    return (window.Android && typeof Android.feedback === 'function')
        ? '<a class="feedback" href="javascript:void(0)" onclick="Android.feedback(\'\')">纠错</a>' : '';
}

function onlocalweb(from) {
    current = read(Android.returnup(''));
    if (!current) {
        return;
    }
    var given = current.userAnswer || [];
    var html = stem(current);
    if (isChoice(current.type)) {
        var input = current.type === 'choice' ? 'checkbox' : 'radio';
        (current.metas || []).forEach(function (meta, i) {
            var letter = LETTERS.charAt(i);
            html += '<label class="option"><input type="' + input + '" name="option" value="' + letter + '"'
                + (given.indexOf(letter) >= 0 ? ' checked' : '') + '> ' + letter + '. ' + esc(meta) + '</label>';
        });
    } else if (current.type === 'fill') {
        for (var i = 0; i < blanks(current); i++) {
            html += '<input class="blank" type="text" value="' + esc(given[i] || '') + '" placeholder="第' + (i + 1) + '空">';
        }
    } else {
        html += '<textarea class="blank" rows="5">' + esc(given.join('')) + '</textarea>';
    }
    html += '<button id="submit" onclick="submitAnswer()">提交</button>' + feedbackLink();
    show(html);
}

function answerOf() {
    var parts = [];
    if (isChoice(current.type)) {
        document.querySelectorAll('input[name=option]:checked').forEach(function (box) {
            parts.push(box.value);
        });
    } else {
        document.querySelectorAll('.blank').forEach(function (box) {
            parts.push(box.value.trim());
        });
        if (parts.join('') === '') {
            parts = [];
        }
    }
    return parts.join(',');
}

function submitAnswer() {
    Android.tocustomerzh(answerOf());
}

function answerText(q, list) {
    list = list || [];
    if (!isChoice(q.type)) {
        return esc(list.join('；'));
    }
    return list.map(function (letter) {
        var meta = (q.metas || [])[LETTERS.indexOf(letter)];
        return letter + (meta == null ? '' : '. ' + esc(meta));
    }).join('，');
}

function analysis(q, a) {
    var status = a.userAnswerStatus || STATUS_CODES[a.answerStatus] || '';
    var right = a.answer || q.answer || [];
    var mine = a.userAnswer || [];
    var html = stem(q);
    if (isChoice(q.type)) {
        (q.metas || []).forEach(function (meta, i) {
            var letter = LETTERS.charAt(i);
            var mark = right.indexOf(letter) >= 0 ? ' right' : mine.indexOf(letter) >= 0 ? ' wrong' : '';
            html += '<div class="option' + mark + '">' + letter + '. ' + esc(meta) + '</div>';
        });
    }
    html += '<div id="status" class="status ' + status + '">' + (STATUS[status] || '') + '</div>'
        + '<div class="line">正确答案：<span id="answer">' + answerText(q, right) + '</span></div>'
        + '<div class="line">我的答案：<span id="userAnswer">' + answerText(q, mine) + '</span></div>'
        + '<div class="line">解析：<span id="analysis">' + esc(a.analysis || q.analysis || '') + '</span></div>'
        + feedbackLink();
    show(html);
}

function getanswerzh(from) {
    var record = read(Android.returnupanswer(''));
    if (current && record) {
        analysis(current, record);
    }
}

function answeranalysiszh(from) {
    var data = read(Android.onansweranalysiszh(''));
    if (data) {
        current = data;
        analysis(data, data);
    }
}
